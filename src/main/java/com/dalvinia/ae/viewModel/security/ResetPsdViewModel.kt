/*
 * Validates the reset-password form, checking that both entries are present and equal, and
 * publishes the first failure or the accepted password through checkResult.
 */
package com.dalvinia.ae.viewModel.security

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvinia.ae.viewModel.bean.ResetPsdCheckResult

/**
 * des: 重置密码
 */
class ResetPsdViewModel : ViewModel() {

    val checkResult =
        MutableLiveData<ResetPsdCheckResult>()
            .apply {
                this.value?.success = false
                this.value?.error = ""
                this.value?.password = ""
            }

    /**
     * 数据校验
     */
    fun checkForm(
        password: String,
        againPassword: String
    ) {
        val resetPsdCheckResult = ResetPsdCheckResult()

        if (password.isEmpty()) {
            resetPsdCheckResult.error = "请输入密码"
            checkResult.value =  resetPsdCheckResult
            return
        }
        if (againPassword.isEmpty()) {
            resetPsdCheckResult.error = "请输入重复密码"
            checkResult.value =  resetPsdCheckResult
            return
        }

        // Compared only after both are non-empty, so two blanks report a missing password rather
        // than a match.
        if (password != againPassword) {
            resetPsdCheckResult.error = "密码与重复密码不一致"
            checkResult.value =  resetPsdCheckResult
            return
        }

        resetPsdCheckResult.success = true
        // Only one copy is returned, since the two entries are equal at this point.
        resetPsdCheckResult.password = password
        checkResult.value =  resetPsdCheckResult
    }
}
