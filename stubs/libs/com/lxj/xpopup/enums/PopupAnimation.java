// Stand-in for XPopup (com.lxj.xpopup), not served here: only the members this app calls.
package com.lxj.xpopup.enums;

/** How a popup's content enters the screen. */
public enum PopupAnimation {
    /** Content grows from 85% to full size while fading in, around its centre. */
    ScaleAlphaFromCenter
}
