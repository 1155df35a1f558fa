// Stand-in for XPopup (com.lxj.xpopup), not served here: only the members this app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Screen-size helpers. */
public final class XPopupUtils {
    private XPopupUtils() {
    }

    /** Width in pixels of the screen the app draws on. */
    public static int getAppWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /** Height in pixels of the screen the app draws on. */
    public static int getAppHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** dp converted to whole pixels, rounded to the nearest. */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
