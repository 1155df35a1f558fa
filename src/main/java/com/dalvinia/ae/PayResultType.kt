/*
 * The two payment outcomes, each carried to the result page as its int type.
 */
package com.dalvinia.ae

/**
 * 支付结果，作为路由参数 "payResultType" 传给支付结果页
 */
enum class PayResultType(val type: Int) {
    Success(1),
    Fail(2)
}
