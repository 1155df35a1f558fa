package com.dalvinia.ae

/**
 * 支付方式
 */
enum class PaymentType(val type: Int) {
    /** 微信支付 */
    Wechat(1),

    /** 支付宝 */
    Alipay(2)
}
