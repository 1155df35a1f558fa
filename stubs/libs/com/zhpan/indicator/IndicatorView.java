// Stand-in for ViewPagerIndicator (com.zhpan.indicator), not served here: only the members this app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.base.IIndicator;

/** Page indicator from the layouts; the app never gives it pages, so it draws nothing. */
public class IndicatorView extends View implements IIndicator {
    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
