// Stand-in for XPopup (com.lxj.xpopup), not served here: only the members this app calls.
package com.lxj.xpopup.interfaces;

/** Receives the row picked in a list popup. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
