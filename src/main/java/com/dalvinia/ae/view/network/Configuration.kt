package com.dalvinia.ae.view.network

import android.content.Context
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.hepler.KvManager

/**
 * 服务器地址（环境）设置，保存在 KvManager 的 [KEY_SERVER] 下。
 *
 * App.initAPI first builds API with the URL written in the code and then calls
 * `setServer(getServer(context, thatUrl))`: a saved address wins over the default, and
 * [setServer] rebuilds API on the address it is given, so every request goes to the server this
 * setting names. Calling [setServer] later (a test pointing the app at a local server) switches
 * API at once and is remembered for the next start.
 */
object Configuration {

    /** KvManager key of the saved base URL */
    const val KEY_SERVER = "bc_server_url"

    /** The base URL API currently uses; empty until the first setServer. */
    @Volatile
    private var server: String = ""

    /** The saved base URL, or [default] when none has been saved. */
    fun getServer(context: Context, default: String): String {
        val saved = KvManager.getString(KEY_SERVER, "")
        return if (saved.isNotBlank()) saved else default
    }

    /**
     * Saves [url] (a slash is added at the end when missing, as Retrofit requires) and makes API
     * use it, rebuilding API only when the address changes.
     */
    fun setServer(url: String) {
        val normalized = url.trim().let { if (it.endsWith("/")) it else "$it/" }
        KvManager.save(KEY_SERVER, normalized)
        if (normalized != server) {
            API.instance.init(normalized)
            server = normalized
        }
    }

    /** The base URL in use: the one last set, else the saved one, else "". */
    fun currentServer(): String {
        if (server.isNotEmpty()) return server
        return KvManager.getString(KEY_SERVER, "")
    }
}
