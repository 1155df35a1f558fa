/*
 * Groups the phone, password and captcha. All three are required non-null strings with no
 * defaults.
 */
package com.dalvinia.ae.api.request

data class ResetPasswordRequest(
    val phone: String,
    val password: String,
    val captcha: String,
)
