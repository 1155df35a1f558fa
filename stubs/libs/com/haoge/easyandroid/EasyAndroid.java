// Stand-in for EasyAndroid (com.haoge.easyandroid), not served here: only the members this app calls.
package com.haoge.easyandroid;

import android.content.Context;

/** Holds the application context for the helpers. */
public final class EasyAndroid {
    private static Context applicationContext;

    private EasyAndroid() {
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to init; throws when init was not called. */
    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("EasyAndroid.init(context) has not been called");
        }
        return applicationContext;
    }
}
