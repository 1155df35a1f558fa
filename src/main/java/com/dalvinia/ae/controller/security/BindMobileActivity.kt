/*
 * Binds a phone number to a WeChat login. The user requests a captcha, then submits the number and
 * captcha; on success the app stores the returned token, loads the student plan and opens the main
 * page. Input first goes through BindMobileViewModel (getBindMobileCode, checkForm), whose results
 * are observed in onCreate, and only successful results reach getCode or confirmBtnOnClick, which
 * call the API. bindMobileInfo is filled by the ARouter injection in settingUI, so it holds its
 * default value until that call.
 */
package com.dalvinia.ae.controller.security

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.api.request.BindWechatCaptchaRequest
import com.dalvinia.ae.api.request.BindWechatPhoneRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityBindMobileBinding
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.hepler.KvManager
import com.dalvinia.ae.viewModel.bean.BindMobileCheckResult
import com.dalvinia.ae.viewModel.bean.BindMobileInfo
import com.dalvinia.ae.viewModel.bean.GetCodeResult
import com.dalvinia.ae.viewModel.security.BindMobileViewModel
import com.tencent.bugly.crashreport.CrashReport

@Route(path = "/security/bind_mobile")
class BindMobileActivity : BasicActivity() {
    private var _binding: ActivityBindMobileBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    /**
     * Replaced by the injector from the "bindMobileInfo" intent extra when a SerializationService
     * exists; otherwise it keeps this empty default.
     */
    @Autowired
    @JvmField
    var bindMobileInfo = BindMobileInfo()

    private lateinit var viewModel: BindMobileViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityBindMobileBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(BindMobileViewModel::class.java)
        // A failed result only shows its error, so no captcha is requested and the timer does not
        // start.
        viewModel.getCodeResult.observe(this, Observer { result ->
            if (!result.success) {
                ToastManager.showError(result.error)
                return@Observer
            }
            getCode(result)
        })
        // Only a form that passed the view model's check leads to the bind request.
        viewModel.checkResult.observe(this, Observer { result ->
            if (!result.success) {
                ToastManager.showError(result.error)
                return@Observer
            }
            confirmBtnOnClick(result)
        })
        setContentView(binding.root)

        settingUI()
    }

    override fun settingUI() {
        // Must run before any click reads bindMobileInfo, because the confirm and code handlers
        // below pass it to the view model.
        ARouter.getInstance().inject(this)
        binding.toolbarView.toolbarTitle.text = "绑定手机号"

        binding.confirmBtn.singleClick {
            viewModel.checkForm(
                binding.mobileEditView.text.toString(),
                binding.codeEditView.text.toString(),
                bindMobileInfo
            )
        }

        binding.toolbarView.backBtn.singleClick {
            finish()
        }

        // 60-second countdown that locks the code button after a code is requested
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                binding.codeBtn.isEnabled = true
                binding.codeBtn.text = "获取验证码"
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.codeBtn.isEnabled = false
                // With 45,300 ms left, integer division gives 45, shown as "45s"; the button stays
                // disabled on every tick until onFinish re-enables it.
                binding.codeBtn.text = "${millisUntilFinished / 1000}s"
            }
        }

        binding.codeBtn.singleClick {
            viewModel.getBindMobileCode(
                binding.mobileEditView.text.toString(),
                bindMobileInfo
            )
        }
    }

    private fun getCode(result: GetCodeResult) {
        // The countdown starts once the view model accepts the number, before the captcha request
        // answers, and the empty callback ignores the response.
        timer?.start()

        API.instance.apiService.getBindWechatCaptcha(BindWechatCaptchaRequest(result.mobile))
            .runRx(this, true, {})
    }

    private fun confirmBtnOnClick(result: BindMobileCheckResult) {
        // CountDownTimer.cancel does not call onFinish, so the code button keeps its current
        // countdown text and disabled state.
        timer?.cancel()
        API.instance.apiService.bindWechatPhone(
            BindWechatPhoneRequest(
                result.mobile,
                result.captcha,
                bindMobileInfo.wechatLoginState
            )
        ).runRx(this, false, {
            // The token is saved before the student plan request is made.
            KvManager.save("bc_token", data(it.token))
            getStudentInfo()
        })
    }


    private fun getStudentInfo() {
        // On success it stores the student info, tags crash reports with the student id, opens the
        // main page and finishes this screen, so back does not return here.
        API.instance.apiService.initStudentPlan().runRx(this@BindMobileActivity, false, {
            UserDefaultsManager.initStudentInfo(it)
            CrashReport.setUserId(data(it.student?.studentInfoId))
            Helper.route("/main/index")
            finish()
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


}
