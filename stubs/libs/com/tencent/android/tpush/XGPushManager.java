// Stand-in for the Tencent push SDK (com.tencent.android.tpush), not served here: only the members this app calls.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * Registers the device for pushes. Without a push service to talk to, registration makes the
 * device token itself (40 hex digits, kept until unregisterPush) and hands it to the callback on
 * the calling thread.
 */
public final class XGPushManager {
    private static final SecureRandom RANDOM = new SecureRandom();

    private XGPushManager() {
    }

    /**
     * Unlike the Tencent SDK, no push server is contacted. Failure can come only from storing the
     * token, and onSuccess always gets flag 0.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token;
        try {
            SharedPreferences prefs = XGPushConfig.prefs(context);
            synchronized (XGPushManager.class) {
                token = prefs.getString(XGPushConfig.KEY_TOKEN, "");
                if (token.isEmpty()) {
                    token = newToken();
                    if (!prefs.edit().putString(XGPushConfig.KEY_TOKEN, token).commit()) {
                        throw new IllegalStateException("could not store the push token");
                    }
                }
            }
        } catch (RuntimeException e) {
            if (callback != null) callback.onFail(e, -1, String.valueOf(e.getMessage()));
            return;
        }
        if (callback != null) callback.onSuccess(token, 0);
    }

    /** Drops the registration; the next registerPush makes a new token. */
    public static void unregisterPush(Context context) {
        XGPushConfig.prefs(context).edit().remove(XGPushConfig.KEY_TOKEN).apply();
    }

    private static String newToken() {
        byte[] bytes = new byte[20];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
