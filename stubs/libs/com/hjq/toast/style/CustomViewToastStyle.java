// Stand-in for Toaster (com.hjq.toast), not served here: only the members this app calls.
package com.hjq.toast.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.config.IToastStyle;

/**
 * Toast drawn from an app layout; the text goes into its TextView with id android:id/message, or
 * into its first TextView when there is none with that id.
 */
public class CustomViewToastStyle implements IToastStyle<View> {
    private final int layoutId;

    public CustomViewToastStyle(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
