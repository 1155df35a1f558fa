// Stand-in for XPopup (com.lxj.xpopup), not served here: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** Popup whose content (getImplLayoutId) spans the bottom edge of the screen. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        // Unlike XPopup's BottomPopupView, this stub wraps the content in no drag-to-dismiss
        // layout.
        FrameLayout box = addContentBox(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        int id = getImplLayoutId();
        if (id != 0) LayoutInflater.from(getContext()).inflate(id, box, true);
    }
}
