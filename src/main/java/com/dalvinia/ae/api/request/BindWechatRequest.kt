/*
 * Request pairing a code with a state; both fields are mutable and have defaults.
 */
package com.dalvinia.ae.api.request

data class BindWechatRequest(
    var code: String = "",
    var state: String = ""
)
