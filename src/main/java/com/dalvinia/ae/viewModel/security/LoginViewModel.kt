/*
 * Holds the login screen's state, meaning the chosen login type, the agreement checkbox and
 * password visibility, and validates the form before login. changeLoginType switches between
 * password and code login. checkLogin reads that type to pick its messages and checks, treating
 * the password field as the captcha in code mode. Validation stops at the first failure and posts
 * a fresh result with only its message; on success it posts the accepted username and password.
 */
package com.dalvinia.ae.viewModel.security

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvinia.ae.LoginType
import com.dalvinia.ae.extend.utils.extension.isPhoneNumber
import com.dalvinia.ae.viewModel.bean.GetCodeResult
import com.dalvinia.ae.viewModel.bean.LoginCheckResult

class LoginViewModel : ViewModel() {
    /**
     * Starts at password login; getLoginType and checkLogin read it with !! and so depend on it
     * holding a value.
     */
    val loginTypeState = MutableLiveData<Int>()
        .apply {
            value = LoginType.Pwd.type
        }

    /**
     * Starts unchecked, so checkLogin fails until setAgreeProtocol has been called an odd number
     * of times.
     */
    val loginAgreeState = MutableLiveData<Boolean>()
        .apply {
            value = false
        }

    // 获取验证码返回结果
    val getCodeResult =
        MutableLiveData<GetCodeResult>()
            .apply {
                this.value?.success = false
                this.value?.error = ""
                this.value?.mobile = ""

            }

    // 登录校验结果
    val loginCheckResult =
        MutableLiveData<LoginCheckResult>()
            .apply {
                this.value?.success = false
                this.value?.error = ""
                this.value?.username = ""
                this.value?.password = ""
            }

    // 密码是否显示
    val passwordShowEvent = MutableLiveData<Boolean>(false)

    fun changeLoginType() {
        // Any value other than the password type switches to password, so repeated calls alternate
        // between the two types.
        if (loginTypeState.value!! == LoginType.Pwd.type) {
            loginTypeState.value = LoginType.Code.type
        } else {
            loginTypeState.value = LoginType.Pwd.type
        }
    }

    fun getLoginType():Int{
        return loginTypeState.value!!
    }

    fun setAgreeProtocol() {
        loginAgreeState.value = !loginAgreeState.value!!
    }

    /**
     * Only emptiness is checked here; phone format is checked later, in checkLogin, for code
     * login.
     */
    fun getLoginCode(mobile: String) {
        val getCode = GetCodeResult()
        if (mobile.isEmpty()) {
            getCode.error = "请先输入手机号码"
            getCodeResult.value =  getCode
            return
        }

        getCode.success = true
        getCode.mobile = mobile
        this.getCodeResult.value =  getCode
    }

    /**
     * 数据校验
     */
    fun checkLogin(
        username: String,
        password: String
    ) {
        val loginCheckResult = LoginCheckResult()
        val loginType = loginTypeState.value!!
        val agree = loginAgreeState.value!!
        // The agreement is checked first, so an unchecked box hides every other error.
        if (!agree) {
            loginCheckResult.error = "请先勾选协议"
            this.loginCheckResult.value =  loginCheckResult
            return
        }

        if (username.isEmpty()) {
            loginCheckResult.error =
                if (loginType == LoginType.Pwd.type) "请输入手机号码或证件号" else "请输入手机号"
            this.loginCheckResult.value =  loginCheckResult
            return
        }
        // 验证码登录时校验手机号码格式
        if (loginType == LoginType.Code.type && !username.isPhoneNumber()) {
            // Password login accepts a phone or ID number, so only code login enforces phone
            // format.
            loginCheckResult.error = "请输入合法的手机号码格式"
            this.loginCheckResult.value =  loginCheckResult
            return
        }

        if (password.isEmpty() && loginType == LoginType.Pwd.type) {
            loginCheckResult.error = "请输入密码"
            this.loginCheckResult.value =  loginCheckResult
            return
        } else if (password.isEmpty() && loginType == LoginType.Code.type) {
            loginCheckResult.error = "请输入验证码"
            this.loginCheckResult.value =  loginCheckResult
            return
        }
        // 验证码登录时验证码必须是数字
        if (loginType == LoginType.Code.type && !TextUtils.isDigitsOnly(
                password
            )
        ) {
            // Example: code login with a valid number and captcha "12a4" passes the empty check
            // and stops here.
            loginCheckResult.error = "验证码必须是数字"
            this.loginCheckResult.value =  loginCheckResult
            return
        }

        loginCheckResult.success = true
        loginCheckResult.username = username
        loginCheckResult.password = password
        this.loginCheckResult.value =  loginCheckResult
    }
}
