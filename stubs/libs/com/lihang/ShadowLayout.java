// Stand-in for ShadowLayout (com.lihang), not served here: only the members this app calls.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container that layouts and bindings use as a card; the app sets none of its shadow options, so
 * it lays out its children as a FrameLayout does.
 */
public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    /**
     * Unlike ShadowLayout, draws no shadow or corners; attributes only reach FrameLayout.
     */
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
