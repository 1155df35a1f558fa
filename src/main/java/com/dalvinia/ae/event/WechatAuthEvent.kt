/*
 * Holds the WeChat OpenSDK SendAuth.Resp, the reply to a login authorization request, in a mutable
 * field.
 */
package com.dalvinia.ae.event

import com.tencent.mm.opensdk.modelmsg.SendAuth

class WechatAuthEvent(var resp: SendAuth.Resp)
