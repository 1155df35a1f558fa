/*
 * Event type whose constructor takes an optional message string.
 */
package com.dalvinia.ae.event

class ShowNetworkErrorEvent(msg: String = "")
