/*
 * Keeps the video SDK's one-time state: a fixed VOD app id read by the player screens, and an
 * application context captured on the first init.
 */
package com.dalvinia.ae

import android.content.Context

/**
 * Start-up of the Tencent video SDK (LiteAV / VOD player): the player screens read the VOD
 * [appId] from here (SuperPlayerModel.appId, TXLiveBase.setAppID), and App calls [init] once the
 * user has agreed to the privacy terms.
 */
object TXCSDKService {

    /** VOD application id the cloud file ids belong to. A placeholder: the real id is not in the source. */
    val appId: Int = 0

    /**
     * Volatile lets the unlocked first check in init see a context that another thread wrote under
     * the lock.
     */
    @Volatile
    private var appContext: Context? = null

    /**
     * Keeps the application context for the player; later calls do nothing. A real LiteAV SDK
     * would also get its licence (url and key issued for the app's package) here; the player of
     * this build is a stand-in renderer that needs none.
     */
    fun init(context: Context) {
        if (appContext != null) return
        synchronized(this) {
            if (appContext == null) {
                // The application context is stored rather than the caller's, so an Activity
                // passed in is not kept alive.
                appContext = context.applicationContext
            }
        }
    }
}
