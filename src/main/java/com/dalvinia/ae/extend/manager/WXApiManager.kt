/*
 * Sends WeChat Open SDK requests for login authorization and for app payment. Each call builds a
 * new API object for Config.wx_app_id and shows an error toast instead of sending when WeChat is
 * not installed. Otherwise it sends exactly one request.
 */
package com.dalvinia.ae.extend.manager

import android.content.Context
import com.dalvinia.ae.Config
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.viewModel.bean.WechatAppPayInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 自建微信管理类
 */
object WXApiManager {
    /**
     * 申请用户微信授权
     */
    fun sendAuthRequest(context: Context) {
        val wxApi = WXAPIFactory.createWXAPI(context, Config.wx_app_id, false)
        if (!wxApi.isWXAppInstalled) {
            ToastManager.showError("未安装微信")
            return
        }
        val req = SendAuth.Req()
        req.apply {
            scope = "snsapi_userinfo"
            // The current millisecond timestamp goes out as state, which WeChat returns with the
            // authorization reply so the reply can be matched to this request.
            state = Helper.getTimeStampMilli().toString()
        }
        wxApi.sendReq(req)
    }

    /**
     * 支付请求
     *
     * @param context
     */
    fun doPay(context: Context, wechatAppPayInfo: WechatAppPayInfo): Boolean {
        val wxApi = WXAPIFactory.createWXAPI(context, Config.wx_app_id, false)
        if (!wxApi.isWXAppInstalled) {
            ToastManager.showError("未安装微信，无法支付")
            return false
        }
        val request = PayReq().apply {
            partnerId = wechatAppPayInfo.partnerId
            prepayId = wechatAppPayInfo.prepayId
            packageValue = wechatAppPayInfo.`package`
            nonceStr = wechatAppPayInfo.nonceStr
            timeStamp = wechatAppPayInfo.timestamp
            sign = wechatAppPayInfo.sign
            appId = wechatAppPayInfo.appId
        }
        // True only means the request was handed to WeChat, not that the payment succeeded.
        return wxApi.sendReq(request)
    }
}
