/*
 * Holds the WeChat OpenSDK PayResp, the result of a payment request, in a mutable field.
 */
package com.dalvinia.ae.event

import com.tencent.mm.opensdk.modelpay.PayResp

class WechatPayEvent(var resp: PayResp)
