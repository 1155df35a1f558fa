// Stand-in for the Tencent push SDK (com.tencent.android.tpush), not served here: only the members this app calls.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push settings and the device token, kept in the app's SharedPreferences ("xg_push").
 * There is no vendor (phone maker) push channel here, so getOtherPushToken always answers null.
 */
public final class XGPushConfig {
    static final String PREFS = "xg_push";
    static final String KEY_TOKEN = "token";
    private static final String KEY_PULL_UP = "enable_pull_up_other_app";
    private static final String KEY_OTHER_PUSH = "enable_other_push";

    private XGPushConfig() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether other apps may be woken to deliver pushes. */
    public static void enablePullUpOtherApp(Context context, boolean enable) {
        // This flag and the one set below are only saved, and no code here reads them back,
        // whereas the Tencent SDK changes how pushes are delivered according to them.
        prefs(context).edit().putBoolean(KEY_PULL_UP, enable).apply();
    }

    /** Whether vendor push channels are used besides the SDK's own. */
    public static void enableOtherPush(Context context, boolean enable) {
        prefs(context).edit().putBoolean(KEY_OTHER_PUSH, enable).apply();
    }

    /** The token handed out by the last successful registration, "" when not registered. */
    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    /** Token of a vendor push channel; none exists here, so null. */
    public static String getOtherPushToken(Context context) {
        return null;
    }
}
