/*
 * Request pairing a password with a captcha; both fields are required and read-only.
 */
package com.dalvinia.ae.api.request

data class EditPasswordRequest(
    val password: String,
    val captcha: String
)
