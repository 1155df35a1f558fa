// Stand-in for MNProgressHUD (com.maning.mndialoglibrary), not served here: only the members this app calls.
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/** Status dialog tied to one context; the app only ever closes it. */
public class MStatusDialog {
    private final Dialog dialog;

    public MStatusDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Closes the dialog if it is shown. */
    public void dismiss() {
        // This stub never shows its dialog, so dismiss closes nothing; the library's MStatusDialog
        // also has show methods that display a status.
        if (dialog.isShowing()) dialog.dismiss();
    }
}
