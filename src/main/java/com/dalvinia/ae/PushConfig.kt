/*
 * Holds the one push setting applied ahead of registration. It only switches on the vendor
 * channels and sets no id or key for any vendor.
 */
package com.dalvinia.ae

import com.tencent.android.tpush.XGPushConfig

/**
 * Push (TPNS) set-up that has to happen before registerPush: the phone makers' own push channels
 * (Xiaomi, Huawei, OPPO, vivo, Meizu), which deliver while the app is not running.
 */
object PushConfig {

    /**
     * Turns the vendor channels on. Each vendor's app id and key would be set here too
     * (XGPushConfig.setMiPushAppId and the like), but the push library this build has offers no
     * vendor channel, so turning them on is the whole step: registration then goes through the
     * SDK's own channel and getOtherPushToken stays null.
     */
    fun setOtherPushInfo() {
        // The flag is written once against App.instance, and true turns the channels on; nothing
        // here ever turns them back off.
        XGPushConfig.enableOtherPush(App.instance, true)
    }
}
