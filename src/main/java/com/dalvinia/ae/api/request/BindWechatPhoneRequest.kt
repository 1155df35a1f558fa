/*
 * Request grouping phone, captcha and state as mutable strings, each with a default value.
 */
package com.dalvinia.ae.api.request

data class BindWechatPhoneRequest(
    var phone: String = "",
    var captcha: String = "",
    var state: String = ""
)
