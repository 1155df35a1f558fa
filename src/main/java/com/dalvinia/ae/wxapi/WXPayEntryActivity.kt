/*
 * Follows the same flow as the log-in entry: the SDK reads the intent and calls back here, and the
 * activity finishes without showing anything.
 */
package com.dalvinia.ae.wxapi

import android.app.Activity
import android.os.Bundle
import com.dalvinia.ae.Config
import com.dalvinia.ae.event.WechatPayEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat Pay returns the payment answer to this activity; it goes to the checkout screen as a
 * WechatPayEvent, whatever its result.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, Config.wx_app_id, false).handleIntent(intent, this)
        finish()
    }

    /**
     * There is nothing to do for requests.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Unlike the log-in entry, errCode is not filtered: success, cancel and failure all reach
        // the receiver, which must read errCode itself.
        if (resp is PayResp) {
            EventBus.getDefault().post(WechatPayEvent(resp))
        }
    }
}
