// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here: only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Settings collected by the builders. Sizes are in sp. */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String titleText = "";
    public int titleSize = 18;
    /** Size of the cancel and submit texts. */
    public int subCalSize = 17;
    public int contentTextSize = 18;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    /** Row height as a multiple of the content text size. */
    public float lineSpacingMultiplier = 1.6f;

    public int option1;

    /** Shown wheels: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    /** Unit shown after each wheel's numbers, same order as type. */
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
