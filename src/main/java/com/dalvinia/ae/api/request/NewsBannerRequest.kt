/*
 * Holds one mutable terminal type field that defaults to "2" when omitted.
 */
package com.dalvinia.ae.api.request

data class NewsBannerRequest(var terminalType:String="2")
