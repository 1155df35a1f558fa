// Stand-in for XPopup (com.lxj.xpopup), not served here: only the members this app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Lifecycle hooks a builder hands to the popup it builds. */
public interface XPopupCallback {
    /** Called after the popup has been taken off the screen. */
    void onDismiss(BasePopupView popupView);

    /**
     * Called when back is pressed while the popup shows; true means the callback handled it and
     * the popup does nothing more, false lets the popup apply its dismissOnBackPressed setting.
     */
    boolean onBackPressed(BasePopupView popupView);
}
