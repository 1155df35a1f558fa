/*
 * Shows a feedback screen with a text box and a submit button. If the box is empty, the button
 * only shows a prompt toast. Otherwise it shows a success toast and closes the screen after a
 * short delay.
 */
package com.dalvinia.ae.controller.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.os.Handler
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivitySuggestBinding
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.utils.singleClick

@Route(path = "/me/suggest")
class SuggestActivity : BasicActivity() {
    private var _binding: ActivitySuggestBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it, so only use
     * it while the view exists.
     */
    private val binding:ActivitySuggestBinding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySuggestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        settingUI()

    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding reference so the destroyed view tree is not held by this activity.
        _binding = null

    }

    override fun settingUI() {

        binding.toolbarView.toolbarTitle.text = "意见反馈"
        binding.toolbarView.backBtn.singleClick {
            finish()
        }
        binding.confirmBtn.singleClick {
            // Whitespace-only input has length above zero, so it passes this check and counts as
            // feedback.
            if (binding.addContent.text.isNullOrEmpty()) {
                ToastManager.showSuccess("请输入反馈意见")
            } else {
                ToastManager.showSuccess("提交反馈成功")
                // Waits 1500 ms before finishing so the toast appears before the screen closes; if
                // the activity is destroyed first, finish() still runs on the finished instance.
                Handler().postDelayed({
                    finish()
                }, 1500)

            }

        }

    }

}
