/*
 * Validates the forgot-password form and publishes each outcome through LiveData, reporting only
 * the first failed check. getLoginCode checks the phone number before a code request. checkForm
 * checks that both fields are present, then the phone format, then that the captcha is all digits.
 * Every call posts a new result object.
 */
package com.dalvinia.ae.viewModel.security

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvinia.ae.extend.utils.extension.isPhoneNumber
import com.dalvinia.ae.viewModel.bean.ForgetPsdCheckResult
import com.dalvinia.ae.viewModel.bean.GetCodeResult

/**
 * des: 忘记密码
 */
class ForgetPsdViewModel : ViewModel() {

    // 获取验证码返回结果
    val getCodeResult =
        MutableLiveData<GetCodeResult>()
            .apply {
                this.value?.success = false
                this.value?.error = ""
                this.value?.mobile = ""

            }

    val checkResult =
        MutableLiveData<ForgetPsdCheckResult>()
            .apply {
                this.value?.success = false
                this.value?.error = ""
                this.value?.mobile = ""
                this.value?.captcha = ""
            }

    /**
     * An empty number fails before the format check, so the user sees the missing-number message
     * first.
     */
    fun getLoginCode(mobile: String) {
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

        getCode.success = true
        getCode.mobile = mobile
        getCodeResult.value =  getCode
    }

    /**
     * 数据校验
     */
    fun checkForm(
        mobile: String,
        captcha: String
    ) {
        // Emptiness is checked for both fields before any format check: mobile "abc" with an empty
        // captcha reports the missing captcha, not the bad number.
        val forgetPsdCheckResult = ForgetPsdCheckResult()

        if (mobile.isEmpty()) {
            forgetPsdCheckResult.error = "请输入手机号码"
            checkResult.value = forgetPsdCheckResult
            return
        }
        if (captcha.isEmpty()) {
            forgetPsdCheckResult.error = "请输入验证码"
            checkResult.value = forgetPsdCheckResult
            return
        }
        // 电话号码格式校验
        if (!mobile.isPhoneNumber()) {
            forgetPsdCheckResult.error = "请输入合法的手机号码格式"
            checkResult.value =  forgetPsdCheckResult
            return
        }
        // 验证码格式需要是数字
        if (!TextUtils.isDigitsOnly(captcha)) {
            forgetPsdCheckResult.error = "验证码必须是数字"
            checkResult.value =  forgetPsdCheckResult
            return
        }

        // On success the accepted mobile and captcha are carried back for the observer to submit.
        forgetPsdCheckResult.success = true
        forgetPsdCheckResult.mobile = mobile
        forgetPsdCheckResult.captcha = captcha
        checkResult.value =  forgetPsdCheckResult
    }
}
