/*
 * Holds a phone, a captcha and a verification string; all three are required and non-null.
 */
package com.dalvinia.ae.api.request

data class LoginByCaptchaRequest(
	val phone: String,
	val captcha: String,
	val captchaVerification: String
)
