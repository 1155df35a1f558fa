// Stand-in for XPopup (com.lxj.xpopup), not served here: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lxj.xpopup.util.XPopupUtils;

/** Attached popup drawn as a speech bubble whose arrow points at the anchor. */
public class BubbleAttachPopupView extends AttachPopupView {
    private final BubbleDrawable bubble = new BubbleDrawable();
    private int arrowWidth;
    private int arrowHeight;

    public BubbleAttachPopupView(Context context) {
        super(context);
        arrowWidth = XPopupUtils.dp2px(context, 10f);
        arrowHeight = XPopupUtils.dp2px(context, 8f);
        bubble.radius = XPopupUtils.dp2px(context, 6f);
        bubble.shadowRadius = XPopupUtils.dp2px(context, 2f);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        attachBox.setLayerType(View.LAYER_TYPE_SOFTWARE, null); // shadow layers need software drawing
        attachBox.setBackground(bubble);
        applyArrowPadding();
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.fill.setColor(color);
        bubble.invalidateSelf();
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        bubble.shadowColor = color;
        bubble.invalidateSelf();
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        bubble.invalidateSelf();
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        applyArrowPadding();
        return this;
    }

    @Override
    protected void onSideChosen(boolean below) {
        if (bubble.arrowOnTop != below) {
            bubble.arrowOnTop = below;
            applyArrowPadding();
        }
    }

    @Override
    protected void onPlaced(int[] anchor, int x, int y) {
        bubble.arrowCenterX = (anchor[0] + anchor[2]) / 2f - x;
        bubble.invalidateSelf();
    }

    private void applyArrowPadding() {
        if (attachBox == null) return;
        int pad = bubble.shadowRadius;
        attachBox.setPadding(pad, pad + (bubble.arrowOnTop ? arrowHeight : 0),
                pad, pad + (bubble.arrowOnTop ? 0 : arrowHeight));
    }

    private final class BubbleDrawable extends Drawable {
        final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        int shadowColor = 0;
        int shadowRadius;
        int radius;
        boolean arrowOnTop = true;
        float arrowCenterX = -1f;
        private final Path path = new Path();

        BubbleDrawable() {
            fill.setColor(0xFFFFFFFF);
            fill.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float inset = shadowRadius;
            RectF body = new RectF(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset);
            if (arrowOnTop) body.top += arrowHeight; else body.bottom -= arrowHeight;
            path.reset();
            path.addRoundRect(body, radius, radius, Path.Direction.CW);
            float cx = arrowCenterX < 0 ? body.centerX() : arrowCenterX;
            float half = arrowWidth / 2f;
            cx = Math.max(body.left + radius + half, Math.min(cx, body.right - radius - half));
            if (arrowOnTop) {
                path.moveTo(cx - half, body.top);
                path.lineTo(cx, body.top - arrowHeight);
                path.lineTo(cx + half, body.top);
            } else {
                path.moveTo(cx - half, body.bottom);
                path.lineTo(cx, body.bottom + arrowHeight);
                path.lineTo(cx + half, body.bottom);
            }
            path.close();
            if (shadowColor != 0 && shadowRadius > 0) fill.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            else fill.clearShadowLayer();
            canvas.drawPath(path, fill);
        }

        @Override
        public void setAlpha(int alpha) {
            fill.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            fill.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
