/*
 * Pairs an optional token string with a type number that defaults to 2 when omitted.
 */
package com.dalvinia.ae.api.request

data class ReqPushToken(
    val token: String? = null,
    val type: Int = 2,
)
