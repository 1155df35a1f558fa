/*
 * Drives the login screen: the LoginViewModel's LiveData streams decide what the views show, and
 * this activity turns those states into view changes and network calls. A login tap goes to
 * viewModel.checkLogin. A successful loginCheckResult opens the block-puzzle dialog, and the
 * puzzle's result string is sent with the stored username and password-or-captcha to the password
 * or captcha login endpoint, chosen by the current login type. After a successful login the token
 * is saved under "bc_token", then getStudentInfo loads the student plan, routes to the main index
 * and finishes this activity. WeChat authorization arrives as an EventBus event and either logs in
 * the same way or routes to mobile binding.
 */
package com.dalvinia.ae.controller.security

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalvinia.ae.App
import com.dalvinia.ae.Config
import com.dalvinia.ae.LoginType
import com.dalvinia.ae.R
import com.dalvinia.ae.UserBindMobileType
import com.dalvinia.ae.api.APIResponseCode
import com.dalvinia.ae.api.request.LoginByCaptchaRequest
import com.dalvinia.ae.api.request.LoginByPhoneRequest
import com.dalvinia.ae.api.request.LoginByWechatRequest
import com.dalvinia.ae.api.request.LoginCaptchaRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityLoginBinding
import com.dalvinia.ae.event.AppVersionEvent
import com.dalvinia.ae.event.WechatAuthEvent
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.manager.WXApiManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.extend.widget.AppVersionTipsView
import com.dalvinia.ae.extend.widget.ProtocolTipsView
import com.dalvinia.ae.hepler.KvManager
import com.dalvinia.ae.view.widget.BlockPuzzleDialog
import com.dalvinia.ae.viewModel.bean.BindMobileInfo
import com.dalvinia.ae.viewModel.bean.GetCodeResult
import com.dalvinia.ae.viewModel.bean.LoginCheckResult
import com.dalvinia.ae.viewModel.bean.WebViewBean
import com.dalvinia.ae.viewModel.security.LoginViewModel
import com.lxj.xpopup.util.KeyboardUtils
import com.tencent.bugly.crashreport.CrashReport
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered under this ARouter path, the same path-string scheme this class uses to open the web
 * view, forget-password, bind-mobile and main screens.
 */
@Route(path = "/security/login")
class LoginActivity : BasicActivity() {

    /**
     * Assigned in onCreate and cleared in onDestroy, so the binding getter below throws if it is
     * read before inflation or after destruction.
     */
    private var _binding: ActivityLoginBinding? = null
    /**
     * Built on first access, which is the setOnResultsListener call in settingUI, so one dialog
     * instance serves every login attempt.
     */
    private val blockPuzzleDialog by lazy { BlockPuzzleDialog(this) }

    lateinit var viewModel: LoginViewModel

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this activity, so its LiveData state survives configuration
        // changes.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        viewModel.loginAgreeState.observe(this) { isAgree ->
            agreeProtocol(isAgree)
        }
        viewModel.loginTypeState.observe(this) { loginType ->
            changeLoginType(loginType)
        }
        // Only a successful result starts the countdown and sends the captcha request; a failure
        // just shows its error.
        viewModel.getCodeResult.observe(this) { res ->
            if (!res.success)
                ToastManager.showError(res.error)
            else
                getCode(res)
        }
        // A passed check does not log in yet: it opens the puzzle, and the login request waits for
        // the puzzle result handled in settingUI.
        viewModel.loginCheckResult.observe(this) { res ->
            if (!res.success)
                ToastManager.showError(res.error)
            else
                blockPuzzleDialog.show()
        }
        // Swaps the masking of the password field and moves the cursor back to the end of the text
        // after each swap.
        viewModel.passwordShowEvent.observe(this) {
            binding.ivPassShow.isSelected = it
            if (it) {
                binding.pwdEditView.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.pwdEditView.setSelection(binding.pwdEditView.text.toString().length)
            } else {
                binding.pwdEditView.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.pwdEditView.setSelection(binding.pwdEditView.text.toString().length)
            }

        }
        // LiveData observers deliver only once the activity is started, so this binding exists
        // before any observer above reads it.
        _binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
    }

    override fun settingUI() {
        // Subscribes the two onMessageEvent handlers; this is paired with Helper.unRegisterEvent
        // in onDestroy.
        Helper.registerEvent(this)
        binding.pwdEditView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The eye icon shows only while the field has text, so deleting the last character
                // hides it again.
                binding.ivPassShow.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // All three agreement views toggle the same ViewModel flag, and the icon is redrawn
        // through the loginAgreeState observer.
        binding.agreeIv.singleClick {
            viewModel.setAgreeProtocol()
        }
        binding.agreeBtnTitle.singleClick {
            viewModel.setAgreeProtocol()
        }
        binding.agreeAndBtnTitle.singleClick {
            viewModel.setAgreeProtocol()
        }
        binding.userProtocolTv.singleClick {
            Helper.routeWithObject("/common/web_view", "webViewBean", WebViewBean(Config.getUserProtocolUrl(), "用户协议"))
        }
        binding.privateProtocolTv.singleClick {
            Helper.routeWithObject("/common/web_view", "webViewBean", WebViewBean(Config.getPrivacyProtocolUrl(), "隐私协议"))
        }
        // The ViewModel flips the type, and the loginTypeState observer rebuilds the input fields
        // through changeLoginType.
        binding.loginTypeTv.singleClick {
            viewModel.changeLoginType()
            KeyboardUtils.hideSoftInput(it)
        }
        binding.forgetTextView.singleClick {
            Helper.route("/security/forget_pwd")
       }
        binding.wechatBtn.singleClick {
            // The authorization result comes back as a WechatAuthEvent to the first onMessageEvent
            // below.
            WXApiManager.sendAuthRequest(this)
        }
        binding.qqBtn.singleClick {

        }
        binding.ivPassShow.singleClick {
            // A null value counts as hidden, so the first tap shows the password.
            viewModel.passwordShowEvent.value = viewModel.passwordShowEvent.value != true
        }
        binding.loginBtn.singleClick {
            viewModel.checkLogin(binding.mobileEditView.text.toString(),
                binding.pwdEditView.text.toString())
        }
        // Counts down 60 seconds in 1-second ticks while the code button stays disabled.
        timer = (object : CountDownTimer(60000, 1000) {
            //参数依次为总时长,和计时的时间间隔

            override fun onFinish() {
                //计时完毕时触发
                binding.codeBtn.isEnabled = true
                binding.codeBtn.text = "获取验证码"
            }

            override fun onTick(millisUntilFinished: Long) {
                //计时过程显示
                binding.codeBtn.isEnabled = false
                // Integer division truncates the remaining time, e.g. 59999 ms shows as "59s".
                binding.codeBtn.text = "${millisUntilFinished / 1000}s"
            }
        })
        binding.codeBtn.singleClick {
            // The timer does not start here; it starts in getCode only after getCodeResult reports
            // success.
            viewModel.getLoginCode(binding.mobileEditView.text.toString())
        }
        blockPuzzleDialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
            // Reuses the latest loginCheckResult for the credentials; if that value is null, the
            // puzzle result is dropped and no request is sent.
            override fun onResultsClick(result: String) {
                blockPuzzleDialog.dismiss()
                viewModel.loginCheckResult.value?.let {
                    loginOnCheck(it, result)
                }
            }
        })
        // The flag defaults to false, so the protocol dialog appears until the user confirms it
        // once.
        val isProtocol = KvManager.getBoolean("bsy_protocol", false)
        if (!isProtocol)
            showProtocolDialog()
    }

    private fun showProtocolDialog() {
        DialogManager.showProtocolTipsView(this, object : ProtocolTipsView.ProtocolTipsViewOnClick {
            override fun onCancelClick() {
                // Declining the protocol terminates the whole process, not just this screen.
                System.exit(0)
            }

            override fun onConfirmClick() {
                // The flag is stored before app initialization runs, so the dialog is not shown on
                // later launches.
                KvManager.save("bsy_protocol", true)
                App.getInstance().syncInitApp()
            }

            override fun onUserProtocolClick() {
                Helper.routeWithObject("/common/web_view", "webViewBean", WebViewBean(Config.getUserProtocolUrl(), "用户协议"))
            }

            override fun onPrivateProtocolClick() {
                Helper.routeWithObject("/common/web_view", "webViewBean", WebViewBean(Config.getPrivacyProtocolUrl(), "隐私协议"))
            }

        })
    }

    /**
     * The progress shown here is closed by the login calls' second callback or by the doFinally in
     * getStudentInfo.
     */
    private fun loginOnCheck(res: LoginCheckResult, check: String) {
        val loginType = viewModel.getLoginType()
        ToastManager.showProgress(this, "数据加载中...")
        // Any type other than Pwd uses the captcha endpoint, where res.password carries the
        // captcha text typed in the same field.
        if (loginType == LoginType.Pwd.type) {
            loginByPhone(res.username, res.password, check)
        } else {
            loginByCaptcha(res.username, res.password, check)
        }
    }

    /**
     * check is the block-puzzle result string and is sent along with the credentials.
     */
    private fun loginByPhone(username: String, password: String, check: String) {
        API.instance.getApiService().loginByPhone(
            LoginByPhoneRequest(username, password, check)
        ).runRx(this, true,
            { key ->
                KvManager.save("bc_token", key.token)
                // studentInfo may be null, so the head image is read with a safe call and passed
                // through data() before getStudentInfo.
                getStudentInfo(key.studentInfo?.headImg.data())

            },
            {
                // Closes the progress opened in loginOnCheck when this callback runs instead of
                // the success callback.
                ToastManager.dismissProgress()
            })
    }

    private fun loginByCaptcha(username: String, captcha: String, check: String) {
        API.instance.getApiService().loginByCaptcha(
            LoginByCaptchaRequest(username, captcha, check)
        ).runRx(this, true,
            { key ->
                KvManager.save("bc_token", key.token)
                getStudentInfo(key.studentInfo?.headImg.data())

            },
            {
                ToastManager.dismissProgress()
            })
    }

    private fun getStudentInfo(headImage: String) {
        // An empty image string is skipped, so a previously saved head image is not overwritten.
        if (headImage.isNotEmpty()) {
            UserDefaultsManager.saveHeadImage(headImage)
        }
        API.instance.getApiService().initStudentPlan()
            .doFinally {
                ToastManager.dismissProgress()
            }.runRx(
                this, true, {
                    UserDefaultsManager.initStudentInfo(it)
                    // Tags crash reports with the student's id.
                    CrashReport.setUserId(it.student?.studentInfoId)
                    Helper.route("/main/index")
                    // Finishing removes the login screen from the back stack once the main index
                    // is opened.
                    finish()
                })

    }

    private fun getCode(resultWrapper: GetCodeResult) {
        // The countdown starts before the request is sent, so the button is disabled while the
        // request is in flight.
        timer?.start()
        API.instance.getApiService().getLoginCaptcha(
            LoginCaptchaRequest(resultWrapper.mobile)
        ).runRx(
            this, {

            })
    }

    private fun changeLoginType(loginType: Int) {
        // Every switch clears the second field, so a password is never carried over into the
        // captcha field, or the reverse.
        binding.pwdEditView.setText("")
        if (loginType == LoginType.Code.type) {
            binding.codeBtn.visibility = View.VISIBLE
            binding.pwdEditView.inputType = InputType.TYPE_CLASS_NUMBER
            binding.loginTypeTv.text = "密码登录"
            binding.pwdEditView.hint = "请输入验证码"
            binding.mobileEditView.hint = getString(R.string.account_hint_text)
            binding.mobileEditView.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.codeBtn.visibility = View.GONE
            // The password variation makes the field mask its text, whereas captcha mode uses a
            // plain numeric keyboard.
            binding.pwdEditView.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.loginTypeTv.text = "验证码登录"
            binding.pwdEditView.hint = "请输入密码"
            binding.mobileEditView.hint = getString(R.string.account_hint_text2)
            binding.mobileEditView.inputType = InputType.TYPE_CLASS_TEXT
        }

    }

    private fun agreeProtocol(isAgree: Boolean) {
        if (isAgree) {
            binding.agreeIv.setImageResource(R.mipmap.ic_address_selected)
        } else {
            binding.agreeIv.setImageResource(R.mipmap.ic_address_unselected)
        }
    }

    /**
     * Runs on the main thread because it touches routing and toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(weChatAuthEvent: WechatAuthEvent) {
        val resp = weChatAuthEvent.resp
        val code = resp.code
        val state = resp.state
        val bindMobileInfo = BindMobileInfo()
        // The login state is code and state joined, e.g. code "abc" and state "xy" give "abcxy";
        // it is sent with the request and kept for the bind page.
        bindMobileInfo.wechatLoginState = code + state
        bindMobileInfo.userBindMobileType = UserBindMobileType.Wechat
        API.instance.getApiService().loginByWechat(
            LoginByWechatRequest(code, code + state)
        ).runRx(this, true, completed = {

        }, next = {
            if (it.token.isNotEmpty()) {
                // A non-empty token means the WeChat account is already linked, so the flow
                // continues as a normal login.
                KvManager.save("bc_token", it.token)
                getStudentInfo(it.studentInfo?.headImg.data())
            } else {
                // An empty token is treated like an unbound account and goes to the bind-mobile
                // screen with the prepared info.
                Helper.routeWithObject(
                    "/security/bind_mobile",
                    "bindMobileInfo",
                    bindMobileInfo
                )
            }
        }, error = {
            if (it.code == APIResponseCode.USER_iS_NO_BIND_MOBILE) {
                //微信登录失败 跳转绑定页面
                Helper.routeWithObject(
                    "/security/bind_mobile",
                    "bindMobileInfo",
                    bindMobileInfo
                )
            } else {
                // Every error code other than the unbound-mobile code is only shown as a toast.
                ToastManager.showError(it.toString())
            }
        })
    }

    /**
     * Sticky, so an AppVersionEvent posted before this activity registered is still delivered once
     * it subscribes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(appVersionEvent: AppVersionEvent) {
        // When isShowCancel is false, the dialog is built with its cancel flag set to false and
        // the forced-update label.
        if (!appVersionEvent.isShowCancel) {//不显示去更新 只显示立即更新
            DialogManager.showAppVersionTipsView(
                this,
                "立即更新",
                false,
                object : AppVersionTipsView.AppVersionTipsViewOnClick {
                    override fun onConfirmClick() {
                        // Opens the download URL with ACTION_VIEW, handing it to whatever app
                        // handles that link.
                        val uri = Uri.parse(Config.appDownUrl.data())
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    }
                })
        } else {
            DialogManager.showAppVersionTipsView(
                this,
                "去更新",
                true,
                object : AppVersionTipsView.AppVersionTipsViewOnClick {
                    override fun onConfirmClick() {
                        val uri = Uri.parse(Config.appDownUrl.data())
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    }
                })
        }
    }

    /**
     * Clears the binding and the EventBus subscription so that no event handler runs against a
     * destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        Helper.unRegisterEvent(this)
    }
}
