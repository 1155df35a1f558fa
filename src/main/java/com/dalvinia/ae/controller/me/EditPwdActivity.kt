/*
 * Lets the signed-in student change their password using a verification code. The code button
 * requests a captcha through the API, and the callback passed to runRx starts a 60-second
 * countdown that keeps the button disabled. The confirm button hands the form text to
 * EditPwdViewModel. The observer on checkResult then either shows the error or sends the password
 * and captcha to editPassword. Each network step first checks for studentPlanModel and routes to
 * the login screen when it is missing.
 */
package com.dalvinia.ae.controller.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.ViewModelProvider
import com.dalvinia.ae.api.request.EditPasswordRequest
import com.dalvinia.ae.api.request.UpdatePassVerifyRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityEditPwdBinding
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.viewModel.bean.ResetPsdCheckResult
import com.dalvinia.ae.viewModel.me.EditPwdViewModel
import java.util.Timer
import java.util.TimerTask

@Route(path = "/me/edit_pwd")
class EditPwdActivity : BasicActivity() {

    private var _binding: ActivityEditPwdBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!

    lateinit var viewModel: EditPwdViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityEditPwdBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(EditPwdViewModel::class.java)

        // Every value posted to checkResult lands here: a failure only shows its error text, and a
        // success starts the password change.
        viewModel.checkResult.observe(this) {
            if (!it.success) {
                ToastManager.showError(it.error)
            } else {
                resetPwd(it)
            }
        }

        setContentView(binding.root)
        settingUI()
    }

    override fun settingUI() {
        binding.toolbarView.toolbarTitle.text = "修改密码"
        binding.toolbarView.backBtn.singleClick {
            finish()
        }

        binding.confirmBtn.singleClick {
            // Passes the new password, its repeat and the code text in that order. Nothing is
            // acted on here; the checkResult observer from onCreate handles the outcome.
            viewModel.checkForm(
                binding.pwdEditView.text.toString(),
                binding.againPwdEditView.text.toString(),
                binding.codeEditView.text.toString(),
            )
        }

        setStudentInfo()

        // Runs 60000 ms with a tick every 1000 ms. onTick shows whole seconds by integer division,
        // so 59500 ms left shows "59s". The timer is only built here and is started from getCode's
        // callback.
        timer = (object : CountDownTimer(60000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                binding.codeBtn.isEnabled = false
                binding.codeBtn.text =
                    "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                // Re-enables the button and restores its label so another code can be requested.
                binding.codeBtn.isEnabled = true
                binding.codeBtn.text =
                    "获取验证码"
            }
        })


        binding.codeBtn.singleClick {
            getCode()
        }
    }

    private fun setStudentInfo() {
        val userInfo = UserDefaultsManager.userInfo
        // Without a student plan the screen cannot show a phone number, so it sends the user to
        // login instead.
        userInfo.studentPlanModel ?: run {
            Helper.route("/security/login")
            return
        }
        binding.mobileTv.text = userInfo.studentPlanModel?.phone
    }

    fun getCode() {
        UserDefaultsManager.userInfo.studentPlanModel ?: run {
            Helper.route("/security/login")
            return
        }

        API.instance.apiService.getEditPasswordCaptcha(UpdatePassVerifyRequest())
            .runRx(this) {
                timer?.start()
            }
    }

    private fun resetPwd(result: ResetPsdCheckResult) {
        UserDefaultsManager.userInfo.studentPlanModel ?: run {
            Helper.route("/security/login")
            return
        }

        API.instance.apiService.editPassword(
            EditPasswordRequest(
                result.password,
                result.captcha,
            )
        ).runRx(this) {
            ToastManager.showSuccess("修改成功")
            // Closes the screen one second after the success toast, from a java.util.Timer thread
            // rather than the main thread.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    finish()
                }
            }, 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the view tree is not held past destruction.
        _binding = null
    }

}
