/*
 * Checks the reset-password form and publishes the outcome through checkResult. checkForm builds a
 * fresh ResetPsdCheckResult on each call, stops at the first check that fails, and sets that
 * result on the LiveData for observers.
 */
package com.dalvinia.ae.viewModel.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvinia.ae.viewModel.bean.ResetPsdCheckResult

/**
 * 修改密码Model
 *
 */
class EditPwdViewModel : ViewModel() {



    /**
     * Observers get a value only when checkForm sets one, and each call replaces the previous
     * result object.
     */
    val checkResult = MutableLiveData<ResetPsdCheckResult>().apply {
        value?.success = false
        value?.error = ""
        value?.password = ""
        value?.captcha = ""
    }



    /**
     * The value is set with "value =", so this must run on the main thread. Checks run in this
     * order: captcha, password, repeat, then match. If the captcha and password are both empty,
     * only the captcha error is reported.
     */
    fun checkForm(password: String,againPassword:String,captcha: String){

        val resetPsdCheckResult = ResetPsdCheckResult()

        if (captcha.isEmpty()) {
            resetPsdCheckResult.error = "请输入验证码"
            checkResult.value = resetPsdCheckResult
            return
        }
        if (password.isEmpty()) {
            resetPsdCheckResult.error = "请输入密码"
            checkResult.value = resetPsdCheckResult
            return
        }

        if (againPassword.isEmpty()) {
            resetPsdCheckResult.error = "请输入重复密码"
            checkResult.value = resetPsdCheckResult
            return
        }

        if (password != againPassword) {
            resetPsdCheckResult.error = "密码与重复密码不一致"
            checkResult.value = resetPsdCheckResult
            return
        }
        resetPsdCheckResult.success = true
        resetPsdCheckResult.password = password
        resetPsdCheckResult.captcha = captcha

        checkResult.value = resetPsdCheckResult

    }

}
