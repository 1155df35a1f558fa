/*
 * Holds one optional push status number, which stays null unless the caller sets it.
 */
package com.dalvinia.ae.api.request

data class PushStatusRequest(
    val pushStatus: Int? = null,
)
