// Stand-in for SpEditTool (com.sunhapper.x.spedit), not served here: only the members this app calls.
package com.sunhapper.x.spedit.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView that keeps animated drawables of its image spans (GIFs) playing. */
public class SpXTextView extends AppCompatTextView {
    // No initialiser: TextView's constructor already calls setText, and the callback made then stays.
    private Drawable.Callback spanCallback;

    public SpXTextView(Context context) {
        super(context);
    }

    public SpXTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpXTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        CharSequence shown = getText();
        if (!(shown instanceof Spanned)) return;
        Spanned spanned = (Spanned) shown;
        for (ImageSpan span : spanned.getSpans(0, spanned.length(), ImageSpan.class)) {
            Drawable d = span.getDrawable();
            if (d != null) d.setCallback(callback());
        }
    }

    private Drawable.Callback callback() {
        if (spanCallback == null) {
            spanCallback = new Drawable.Callback() {
                @Override
                public void invalidateDrawable(Drawable who) {
                    invalidate();
                }

                @Override
                public void scheduleDrawable(Drawable who, Runnable what, long when) {
                    postDelayed(what, Math.max(0, when - SystemClock.uptimeMillis()));
                }

                @Override
                public void unscheduleDrawable(Drawable who, Runnable what) {
                    removeCallbacks(what);
                }
            };
        }
        return spanCallback;
    }
}
