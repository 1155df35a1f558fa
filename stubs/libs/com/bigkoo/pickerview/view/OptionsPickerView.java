// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/** One wheel listing the items' texts (String.valueOf); submit reports the chosen index. */
public class OptionsPickerView<T> extends BasePickerView {
    private final List<T> items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** Items to choose from; null means none. */
    public void setPicker(List<T> optionsItems) {
        items.clear();
        if (optionsItems != null) items.addAll(optionsItems);
    }

    @Override
    protected void buildWheels(LinearLayout wheels) {
        wheel = null;
        if (items.isEmpty()) return;
        wheel = newWheel();
        String[] shown = new String[items.size()];
        for (int i = 0; i < shown.length; i++) shown[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.max(0, Math.min(shown.length - 1, options.option1)));
        wheels.addView(wheel);
    }

    @Override
    protected void onSubmit(View submitView) {
        if (wheel == null || options.optionsSelectListener == null) return;
        options.option1 = wheel.getValue();
        options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submitView);
    }
}
