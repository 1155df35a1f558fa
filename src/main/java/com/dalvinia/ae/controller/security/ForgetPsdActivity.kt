/*
 * Lets a user request a password-reset captcha for a mobile number, and passes the number and code
 * on to the reset screen once the view model accepts them. onCreate inflates the binding, gets
 * ForgetPsdViewModel and observes its two result streams, then shows the layout and wires the
 * buttons in settingUI. The code button goes through getLoginCode; a successful result starts the
 * 60-second countdown and sends the captcha request. The confirm button goes through checkForm; a
 * successful result cancels the countdown, routes to /security/reset_pwd and closes this screen.
 */
package com.dalvinia.ae.controller.security

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.api.request.ResetPasswordCaptchaRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityForgetPsdBinding
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.viewModel.bean.ForgetPsdCheckResult
import com.dalvinia.ae.viewModel.bean.GetCodeResult
import com.dalvinia.ae.viewModel.security.ForgetPsdViewModel

@Route(path = "/security/forget_pwd")
class ForgetPsdActivity : BasicActivity() {
    /**
     * Set in onCreate and cleared in onDestroy; the binding getter throws if read outside that
     * window.
     */
    private var _binding:ActivityForgetPsdBinding?= null

    val binding: ActivityForgetPsdBinding
        get() = _binding!!
    lateinit var viewModel:ForgetPsdViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityForgetPsdBinding.inflate(this.layoutInflater)
        // The provider is scoped to this activity, so the same view model and its observed results
        // survive configuration changes.
        viewModel = ViewModelProvider(this).get(ForgetPsdViewModel::class.java)
        viewModel.getCodeResult.observe(this){
            // A failed result only shows its error, so the countdown does not start and no captcha
            // request is sent.
            if (!it.success){
                ToastManager.showError(it.error)
                return@observe
            }
            getCode(it)
        }
        viewModel.checkResult.observe(this){
            // On failure nothing is navigated; on success both the mobile and the captcha are
            // forwarded.
            if (!it.success){
                ToastManager.showError(it.error)
                return@observe
            }
            confirmBtnOnClick(it)
        }
        setContentView(binding.root)
        settingUI()
    }
    //setting UI and set listener
    override fun settingUI() {
        binding.toolbarView.toolbarTitle.text = "忘记密码"
        binding.confirmBtn.singleClick {
            viewModel.checkForm(binding.mobileEditView.text.toString(),binding.codeEditView.text.toString())
        }
        binding.toolbarView.backBtn.singleClick {
            finish()
        }
        //获取验证码按钮倒计时60s，结束后按钮可点击
        timer = object : CountDownTimer(60000,1000){
            override fun onTick(millisUntilFinished: Long) {
                binding.codeBtn.isEnabled = false
                binding.codeBtn.text = "${millisUntilFinished/1000}s"
            }

            override fun onFinish() {
                binding.codeBtn.isEnabled = true
                binding.codeBtn.text = "获取验证码"
            }

        }
        binding.codeBtn.singleClick {
            viewModel.getLoginCode(binding.mobileEditView.text.toString())
        }
    }

    private fun confirmBtnOnClick(result: ForgetPsdCheckResult) {
        // Cancelling stops further ticks from touching the binding after this screen finishes.
        timer?.cancel()
        ARouter.getInstance().build("/security/reset_pwd")
            .withString("mobile",result.mobile)
            .withString("captcha",result.captcha)
            .navigation()
        finish()
    }
    //获取忘记密码验证码
    private fun getCode(result: GetCodeResult) {
        // The countdown starts before the request is sent, and the empty callback ignores the
        // response.
        timer?.start()
        API.instance.getApiService()
            .getResetPasswordCaptcha(ResetPasswordCaptchaRequest(result.mobile))
            .runRx(this, false) {

            }
    }
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
