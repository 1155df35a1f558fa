/*
 * Mutable holder of seven string fields, each defaulting to an empty string.
 */
package com.dalvinia.ae.viewModel.bean

class WechatAppPayInfo {

    var appId: String = ""
    var partnerId: String = ""
    var prepayId: String = ""
    /**
     * Backticks let the Kotlin keyword package serve as a property name.
     */
    var `package`: String = ""
    var nonceStr: String = ""
    var timestamp: String = ""
    var sign: String = ""
}
