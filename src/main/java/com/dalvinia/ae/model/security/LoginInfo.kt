/*
 * Login result with nullable status codes, message and student details, plus a token.
 */
package com.dalvinia.ae.model.security

data class LoginInfo(
    val firstLogin: Int? = null,
    val loginStatus: Int? = null,
    val msg: String? = null,
    val studentInfo: StudentInfo? = null,
    val token: String = ""
)
