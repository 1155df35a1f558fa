// Stand-in for EasyAndroid (com.haoge.easyandroid), not served here: only the members this app calls.
package com.haoge.easyandroid.easy;

import android.util.Log;

/** Logcat logger: DEFAULT.tag("x") gives a logger writing under tag x. */
public final class EasyLog {
    public static final EasyLog DEFAULT = new EasyLog("EasyLog");

    private final String tag;

    private EasyLog(String tag) {
        this.tag = tag;
    }

    /** A logger like this one that writes under tag. */
    public EasyLog tag(String tag) {
        return new EasyLog(tag == null || tag.isEmpty() ? this.tag : tag);
    }

    /** Writes any at error level; a Throwable goes with its stack trace. */
    public void e(Object any) {
        if (any instanceof Throwable) {
            Throwable t = (Throwable) any;
            Log.e(tag, String.valueOf(t.getMessage()), t);
        } else {
            Log.e(tag, String.valueOf(any));
        }
    }
}
