// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Wheels for the date fields switched on by type (year, month, day, hours, minutes, seconds),
 * kept inside the range; fields without a wheel below the last shown one take their lowest allowed
 * value, those above it keep the value of the initial date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] pickers = new NumberPicker[6];
    /** Current value of each field; months counted from 1. */
    private final int[] values = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void buildWheels(LinearLayout wheels) {
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = part(initial, i);
            pickers[i] = null;
            if (shown(i)) {
                NumberPicker picker = newWheel();
                final int index = i;
                picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                    values[index] = newVal;
                    applyLimits();
                });
                pickers[i] = picker;
                wheels.addView(picker);
            }
        }
        applyLimits();
    }

    private boolean shown(int i) {
        return options.type != null && i < options.type.length && options.type[i];
    }

    private static int part(Calendar c, int i) {
        int v = c.get(FIELDS[i]);
        return i == 1 ? v + 1 : v;
    }

    /** Recomputes each field's allowed span from the fields above it and clamps the values. */
    private void applyLimits() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        boolean atStart = true;
        boolean atEnd = true;
        int lastShown = -1;
        for (int i = 0; i < 6; i++) if (shown(i)) lastShown = i;
        for (int i = 0; i < 6; i++) {
            int min = lowest(i);
            int max = highest(i);
            if (start != null && atStart) min = Math.max(min, part(start, i));
            if (end != null && atEnd) max = Math.min(max, part(end, i));
            if (max < min) max = min;
            if (i > lastShown) values[i] = min;
            values[i] = Math.max(min, Math.min(max, values[i]));
            if (pickers[i] != null) {
                setRange(pickers[i], min, max, values[i], label(i));
            }
            atStart = atStart && start != null && values[i] == part(start, i);
            atEnd = atEnd && end != null && values[i] == part(end, i);
        }
    }

    private int lowest(int i) {
        switch (i) {
            case 0: return 1900;
            case 1:
            case 2: return 1;
            default: return 0;
        }
    }

    private int highest(int i) {
        switch (i) {
            case 0: return 2100;
            case 1: return 12;
            case 2: {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            case 3: return 23;
            default: return 59;
        }
    }

    private String label(int i) {
        return options.labels != null && i < options.labels.length ? options.labels[i] : "";
    }

    @Override
    protected void onSubmit(View submitView) {
        if (options.timeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        options.timeSelectListener.onTimeSelect(c.getTime(), submitView);
    }
}
