/*
 * Mutable order record. The amount and times are strings, schoolYear is an Int, and type, currency
 * unit and pay method have preset defaults.
 */
package com.dalvinia.ae.viewModel.bean

class OrderBean {
    var id = ""
    var orderSn = ""
    var orderType = "成人教育"
    var orderTitle = ""
    var orderAmount = ""
    var orderAmountUnit = "¥"
    var orderPayTypeString = "微信支付"
    var createTime = ""
    var tradeTime = ""
    var schoolYear = 0
}
