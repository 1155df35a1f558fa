package com.dalvinia.ae.api.request

/**
 * 手机号密码登录
 */
data class LoginByPhoneRequest(
	val phone: String,
	val password: String,
	val captchaVerification: String

)
