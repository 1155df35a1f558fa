/*
 * Request holding one mutable phone field with a default, so it can be built without arguments.
 */
package com.dalvinia.ae.api.request

data class BindWechatCaptchaRequest(
    var phone: String = ""
)
