/*
 * Wraps only a required, non-null phone string.
 */
package com.dalvinia.ae.api.request

data class LoginCaptchaRequest(
	val phone: String,
)
