// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat), a remote analytics service not run here:
// only the members this app calls. It records the consent and start, and sends nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    private static boolean authorized;
    private static boolean started;

    public static void setAuthorizedState(Context context, boolean authorizedState) {
        authorized = authorizedState;
    }

    public static void autoTrace(Context context) {
    }

    public static void start(Context context) {
        started = authorized;
    }
}
