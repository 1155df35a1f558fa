/*
 * Mutable order fields held as strings that start empty rather than null; package needs backticks
 * because it is a Kotlin keyword.
 */
package com.dalvinia.ae.model.me

class CreateOrderModel {
     var `package` = ""
     var timestamp = ""
     var partnerId = ""
     var appId = ""
     var sign = ""
     var nonceStr = ""
     var prepayId = ""
     var orderName = ""
     var total = ""
}
