/*
 * Holds a code and a state string; both are required and non-null.
 */
package com.dalvinia.ae.api.request

data class LoginByWechatRequest(
	val code: String,
	val state: String
)
