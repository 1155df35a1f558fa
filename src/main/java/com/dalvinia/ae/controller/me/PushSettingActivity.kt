/*
 * Shows a settings screen with one switch, whose state is kept in KvManager under a fixed key and
 * also sent to the server. Turning the switch off unregisters from XGPush. Turning it on registers
 * with XGPush on a ThreadUtils thread, and when registration succeeds, setPushConfig enables other
 * push channels and uploads a token. Both server calls go through runRx with empty handlers, so
 * nothing here reacts to their results.
 */
package com.dalvinia.ae.controller.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.dalvinia.ae.App
import com.dalvinia.ae.api.request.PushStatusRequest
import com.dalvinia.ae.api.request.ReqPushToken
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityPushSettingBinding
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.hepler.KvManager
import com.dalvinia.ae.hepler.ThreadUtils
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager

@Route(path = "/me/pushSetting")
class PushSettingActivity : BasicActivity() {

    private var _binding: ActivityPushSettingBinding? = null
    private val binding
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPushSettingBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        settingUI()
    }

    override fun settingUI() {
        binding?.toolbarView?.toolbarTitle?.text = "推送设置"
        binding?.toolbarView?.backBtn?.singleClick { finish() }
        // The switch starts from the stored value, or false if none was saved. It is set before
        // the listener is attached, so loading the screen sends no server call.
        binding?.sbLiving?.isChecked = KvManager.getBoolean("bc_living_push_status", false)
        binding?.sbLiving?.setOnCheckedChangeListener { _, isChecked ->
            KvManager.save("bc_living_push_status", isChecked)
            // Status codes sent to the server: 1 means on, 2 means off.
            setPushStatus(if (isChecked) 1 else 2)
            if (!isChecked) {
                XGPushManager.unregisterPush(this)
            } else {
                val threadUtils = ThreadUtils()
                // Registration runs off the main thread. Its onSuccess callback is the only path
                // into setPushConfig.
                threadUtils.startThread {
                    XGPushManager.registerPush(
                        applicationContext,
                        object : XGIOperateCallback {
                            override fun onSuccess(data: Any, flag: Int) {
                                setPushConfig()
                            }

                            // A failed registration is ignored, so the switch and the saved value
                            // stay on.
                            override fun onFail(data: Any, errCode: Int, msg: String) {}
                        },
                    )
                }
            }
        }
    }

    private fun setPushConfig() {
        XGPushConfig.enableOtherPush(App.instance, true)
        var xgToken = XGPushConfig.getOtherPushToken(App.instance)
        // Uses the other-push token first, and falls back to the XG token when that one is null or
        // empty.
        if (xgToken.isNullOrEmpty()) {
            xgToken = XGPushConfig.getToken(App.instance)
        }
        API.getInstance().apiService
            .setPushToken(ReqPushToken(xgToken))
            .runRx(this, false, {})
    }

    /**
     * The value is 1 or 2, as chosen in settingUI.
     */
    fun setPushStatus(value: Int) {
        API.getInstance().apiService
            .setPushStatus(PushStatusRequest(value))
            .runRx(
                this,
                false,
                {},
                {},
                {},
            )
    }
}
