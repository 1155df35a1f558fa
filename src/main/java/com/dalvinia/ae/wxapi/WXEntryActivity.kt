/*
 * Passes the incoming intent to the WeChat SDK, which calls onReq or onResp on this activity. The
 * activity then finishes at once, so nothing is shown.
 */
package com.dalvinia.ae.wxapi

import android.app.Activity
import android.os.Bundle
import com.dalvinia.ae.Config
import com.dalvinia.ae.event.WechatAuthEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat returns the log-in (SendAuth) answer to this activity; an accepted one goes to the
 * screens that asked for it as a WechatAuthEvent.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, Config.wx_app_id, false).handleIntent(intent, this)
        finish()
    }

    /**
     * Requests that WeChat starts are ignored.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Cancelled, denied and other non-OK answers post nothing, so a waiting screen gets no
        // event for them.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(WechatAuthEvent(resp))
        }
    }
}
