// Stand-in for ImagePicker (com.ypx.imagepicker), not served here: only the members this app calls.
package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.widget.Toast;

import java.io.Serializable;

/** App-side hooks of the picker. */
public interface IPickerPresenter extends Serializable {
    /** Tells the user something about the pick, by default in a Toast. */
    default void tip(Context context, String msg) {
        // tip has a Toast default here; in the library it is one of the presenter methods the app
        // must implement itself.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
