// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here: only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the chosen date of a time picker when the user confirms. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
