/*
 * Second step of the password reset: it takes the mobile and captcha passed by the route, shows
 * the mobile, and submits a new password. onCreate observes the view model's check result before
 * wiring the UI. settingUI injects the route extras, and the confirm button sends both password
 * fields to checkForm. A successful check triggers the resetPassword request, and the screen
 * closes in that request's callback.
 */
package com.dalvinia.ae.controller.security

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.api.request.ResetPasswordRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityResetPsdBinding
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.viewModel.bean.ResetPsdCheckResult
import com.dalvinia.ae.viewModel.security.ResetPsdViewModel

@Route(path = "/security/reset_pwd")
class ResetPsdActivity : BasicActivity() {
    private var _binding:ActivityResetPsdBinding?= null

    val binding: ActivityResetPsdBinding
        get() = _binding!!
    lateinit var viewModel:ResetPsdViewModel
    /**
     * Filled from the "mobile" extra by ARouter injection; it keeps the empty string when the
     * extra is absent.
     */
    @JvmField
    @Autowired
    var mobile: String = ""
    @JvmField
    @Autowired
    var captcha: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityResetPsdBinding.inflate(this.layoutInflater)
        viewModel = ViewModelProvider(this).get(ResetPsdViewModel::class.java)
        viewModel.checkResult.observe(this){
            // A failed check shows its error and sends no reset request.
            if (!it.success){
                ToastManager.showError(it.error)
                return@observe
            }
            resetPwd(it)
        }
        setContentView(binding.root)
        settingUI()
    }
    override fun settingUI() {
        // Injection must come before mobileTv is set below, or the field would still hold the
        // empty default.
        ARouter.getInstance().inject(this)
        binding.toolbarView.toolbarTitle.text = "忘记密码"
        binding.confirmBtn.singleClick {
            viewModel.checkForm(binding.pwdEditView.text.toString(),binding.againPwdEditView.text.toString())
        }
        binding.toolbarView.backBtn.singleClick {
            finish()
        }
        binding.mobileTv.text = mobile
    }

    //修改密码
    private fun resetPwd(it: ResetPsdCheckResult) {
        // The password comes from the validated result and the captcha from the previous screen;
        // finish happens only in the runRx callback.
        API.instance.getApiService().resetPassword(ResetPasswordRequest(mobile, it.password,captcha)).runRx(this, false){
            finish()
        }
    }
}
