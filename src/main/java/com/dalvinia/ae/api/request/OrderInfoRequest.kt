/*
 * Holds one mutable id that is an empty string unless set.
 */
package com.dalvinia.ae.api.request

data class OrderInfoRequest(
    var id:String="",
)
