/*
 * Request with a mutable year and trade field; both have defaults, with the year starting at zero.
 */
package com.dalvinia.ae.api.request

data class CreateOrderRequest (
    var schoolYear: Int = 0,
    var tradeWay: String = "6ad16ce85cde4fdfb062f1c71a2555fa"
)
