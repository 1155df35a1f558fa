/*
 * Holds one phone number. It is required and cannot be null, so there is no default.
 */
package com.dalvinia.ae.api.request

data class ResetPasswordCaptchaRequest(
    val phone: String,
)
