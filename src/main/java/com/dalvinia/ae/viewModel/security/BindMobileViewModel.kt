/*
 * Validates the bind-mobile form before anything is sent and publishes each outcome through
 * LiveData for the screen to observe. getBindMobileCode checks only the phone number before a code
 * request, while checkForm also checks the captcha. Both stop at the first failed check and post a
 * fresh result that sets only its message; on success they post the accepted input. Both reject
 * every bind type except Wechat, and because results are set through value, calls must come from
 * the main thread.
 */
package com.dalvinia.ae.viewModel.security

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvinia.ae.UserBindMobileType
import com.dalvinia.ae.extend.utils.extension.isPhoneNumber
import com.dalvinia.ae.viewModel.bean.BindMobileCheckResult
import com.dalvinia.ae.viewModel.bean.BindMobileInfo
import com.dalvinia.ae.viewModel.bean.GetCodeResult

/**
 * des: 绑定手机号
 */
class BindMobileViewModel : ViewModel() {

    // 获取验证码返回结果
    val getCodeResult = MutableLiveData<GetCodeResult>().apply {
        this.value?.success = false
        this.value?.error = ""
        this.value?.mobile = ""

    }
    val checkResult =
        MutableLiveData<BindMobileCheckResult>()
            .apply {
                this.value?.success = false
                this.value?.error = ""
                this.value?.mobile = ""
                this.value?.captcha = ""
            }

    /**
     * Checks run in the order empty, format, bind type, so an empty number is reported as missing
     * rather than malformed.
     */
    fun getBindMobileCode(mobile: String, bindMobileInfo: BindMobileInfo) {
        val getCode = GetCodeResult()
        if (mobile.isEmpty()) {
            getCode.error = "请输入手机号码"
            getCodeResult.value =  getCode
            return
        }

        if (!mobile.isPhoneNumber()) {
            getCode.error = "请输入合法的手机号码格式"
            getCodeResult.value =  getCode
            return
        }

        // 目前仅开通微信绑定
        if (bindMobileInfo.userBindMobileType != UserBindMobileType.Wechat) {
            getCode.error = "暂未开通"
            getCodeResult.value =  getCode
            return
        }

        getCode.success = true
        getCode.mobile = mobile
        getCodeResult.value =  getCode
    }

    /**
     * 数据校验
     */
    fun checkForm(
        mobile: String,
        captcha: String,
        bindMobileInfo: BindMobileInfo
    ) {
        // A new result is built on each call, so observers are notified again even when the same
        // error repeats.
        val bindMobileCheckResult = BindMobileCheckResult()

        // With both fields empty only the mobile message is shown, since each check returns before
        // the next one runs.
        if (mobile.isEmpty()) {
            bindMobileCheckResult.error = "请输入手机号码"
            checkResult.value = bindMobileCheckResult
            return
        }
        if (captcha.isEmpty()) {
            bindMobileCheckResult.error = "请输入验证码"
            checkResult.value = bindMobileCheckResult
            return
        }
        // 电话号码格式校验
        if (!mobile.isPhoneNumber()) {
            bindMobileCheckResult.error = "请输入合法的手机号码格式"
            checkResult.value =  bindMobileCheckResult
            return
        }
        // 验证码格式需要是数字
        if (!TextUtils.isDigitsOnly(captcha)) {
            bindMobileCheckResult.error = "验证码必须是数字"
            checkResult.value =  bindMobileCheckResult
            return
        }
        // 目前仅开通微信绑定
        if (bindMobileInfo.userBindMobileType != UserBindMobileType.Wechat) {
            bindMobileCheckResult.error = "暂未开通"
            checkResult.value =  bindMobileCheckResult
            return
        }

        // Reaching here means all five checks passed; mobile and captcha are handed back so the
        // observer can submit them.
        bindMobileCheckResult.success = true
        bindMobileCheckResult.mobile = mobile
        bindMobileCheckResult.captcha = captcha
        checkResult.value =  bindMobileCheckResult
    }
}
