// Stand-in for SpEditTool (com.sunhapper.x.spedit), not served here: only the members this app calls.
package com.sunhapper.x.spedit.gif.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span that scales its drawable to the height of the text line (keeping its aspect ratio)
 * and sits on the line like a character.
 */
public class GifIsoheightImageSpan extends ImageSpan {
    public GifIsoheightImageSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
    }

    private int fit(Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int height = Math.max(1, fm.descent - fm.ascent);
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        int width = w > 0 && h > 0 ? Math.round(w * (height / (float) h)) : height;
        d.setBounds(0, 0, width, height);
        return width;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int width = fit(paint);
        if (fm != null) {
            Paint.FontMetricsInt own = paint.getFontMetricsInt();
            fm.ascent = own.ascent;
            fm.descent = own.descent;
            fm.top = own.top;
            fm.bottom = own.bottom;
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        fit(paint);
        canvas.save();
        canvas.translate(x, y + paint.getFontMetricsInt().ascent);
        d.draw(canvas);
        canvas.restore();
    }
}
