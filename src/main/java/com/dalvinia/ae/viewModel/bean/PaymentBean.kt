/*
 * Holds one payment option's display name, type code, and selection and visibility flags.
 */
package com.dalvinia.ae.viewModel.bean

import com.dalvinia.ae.PaymentType

class PaymentBean {
    var isSelect = false
    var paymentName = ""
    var paymentType :Int = PaymentType.Wechat.type
    var isShow = true
}
