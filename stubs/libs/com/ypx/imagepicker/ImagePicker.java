// Stand-in for ImagePicker (com.ypx.imagepicker), not served here: only the members this app calls.
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/** Entry point of the picker. */
public final class ImagePicker {
    private ImagePicker() {
    }

    /** Starts building a pick of one or more files; presenter gets the picker's messages. */
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }
}
