// Stand-in for XPopup (com.lxj.xpopup), not served here: only the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Settings a builder collects for one popup. */
public class PopupInfo {
    /** Largest width of the popup's content in pixels; 0 means no limit. */
    public int maxWidth = 0;
    /** Largest height of the popup's content in pixels; 0 means no limit. */
    public int maxHeight = 0;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** Dim the screen behind the popup. */
    public boolean hasShadowBg = true;
    /**
     * Whether the popup leaves the status / navigation bar uncovered. The popup layer lies inside
     * the activity's content view, which never covers the bars, so both always hold.
     */
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    /** Window colours applied while the popup shows, null leaves the window's own. */
    public Integer navigationBarColor = null;
    public Integer statusBarBgColor = null;
    public Boolean isLightStatusBar = null;
    /** Throw away the popup's views when it is dismissed, so a later show builds them again. */
    public boolean isDestroyOnDismiss = false;
    public PopupAnimation popupAnimation = null;
    /** Anchor of attached popups. */
    public View atView = null;
    public XPopupCallback xPopupCallback = null;
}
