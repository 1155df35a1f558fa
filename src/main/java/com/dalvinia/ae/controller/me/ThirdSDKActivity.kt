/*
 * Shows a static screen with a back button and an explanatory paragraph about third-party SDK use.
 * Three character ranges of the paragraph are set in a medium-weight sans-serif font.
 */
package com.dalvinia.ae.controller.me

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityThirdSdkBinding
import com.dalvinia.ae.extend.utils.singleClick

class ThirdSDKActivity:BasicActivity() {
    private var _binding: ActivityThirdSdkBinding? = null
    /**
     * Valid only between onCreate and destruction; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityThirdSdkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        settingUI()
    }
    override fun settingUI() {
        binding.toolbarTitle.text = "第三方SDK列表"
        binding.backBtn.singleClick {
            finish()
        }
        val spannableString = SpannableString("为保障示例DEMO版的稳定运行或实现相关功能，我们可能会使用关联的APP提供的服务，或者接入由第三方提供的软件开发包(SDK)及其他第三方供应商提供的产品实现前述目的。")
        // Span bounds are UTF-16 character offsets into the literal above, with the end excluded:
        // 30 to 41 covers 11 characters. Any edit to the text shifts which characters each of the
        // three spans covers.
        spannableString.setSpan(TypefaceSpan("sans-serif-medium"), 30, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(TypefaceSpan("sans-serif-medium"), 47, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(TypefaceSpan("sans-serif-medium"), 66, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tipsTv.text = spannableString

    }
}
