/*
 * Event type whose constructor takes a message that defaults to the Chinese text for "loading".
 */
package com.dalvinia.ae.event

class ShowNetworkProgressEvent(msg: String = "加载中")
