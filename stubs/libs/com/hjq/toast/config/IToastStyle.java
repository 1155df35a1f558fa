// Stand-in for Toaster (com.hjq.toast), not served here: only the members this app calls.
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

/** Makes the view a toast shows. */
public interface IToastStyle<V extends View> {
    /**
     * Unlike Toaster's style interface, this one has no gravity or offset methods, so the system
     * places the toast.
     */
    V createView(Context context);
}
