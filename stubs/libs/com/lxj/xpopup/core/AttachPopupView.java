// Stand-in for XPopup (com.lxj.xpopup), not served here: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Popup whose content sits next to the anchor view (builder's atView): below it when there is room
 * there, above it otherwise, moved sideways to stay on screen.
 */
public abstract class AttachPopupView extends BasePopupView {
    /** Holder of the content, laid out beside the anchor. */
    protected FrameLayout attachBox;
    /** Whether the content was last placed below the anchor. */
    protected boolean isShowBelow = true;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getOverlayColor() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        attachBox = addContentBox(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        int id = getImplLayoutId();
        if (id != 0) LayoutInflater.from(getContext()).inflate(id, attachBox, true);
    }

    /** Anchor rectangle relative to this popup: left, top, right, bottom; null without anchor. */
    protected int[] anchorBounds() {
        View anchor = popupInfo.atView;
        if (anchor == null) return null;
        int[] a = new int[2];
        int[] me = new int[2];
        anchor.getLocationInWindow(a);
        getLocationInWindow(me);
        int left = a[0] - me[0];
        int top = a[1] - me[1];
        return new int[]{left, top, left + anchor.getWidth(), top + anchor.getHeight()};
    }

    /** Called with the side chosen before the content is measured; the bubble uses it for its arrow. */
    protected void onSideChosen(boolean below) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] anchor = anchorBounds();
        if (anchor != null && attachBox != null) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Below unless the space under the anchor is smaller than the space over it.
            isShowBelow = height - anchor[3] >= anchor[1];
            onSideChosen(isShowBelow);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] anchor = anchorBounds();
        if (anchor == null || attachBox == null) return;
        int w = attachBox.getMeasuredWidth();
        int h = attachBox.getMeasuredHeight();
        int x = Math.max(0, Math.min(anchor[0], getWidth() - w));
        int y = isShowBelow ? anchor[3] : anchor[1] - h;
        y = Math.max(0, Math.min(y, Math.max(0, getHeight() - h)));
        attachBox.layout(x, y, x + w, y + h);
        onPlaced(anchor, x, y);
    }

    /** Called after the content box was put at (x, y). */
    protected void onPlaced(int[] anchor, int x, int y) {
    }
}
