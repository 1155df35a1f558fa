// Stand-in for MNProgressHUD (com.maning.mndialoglibrary), not served here: only the members this app calls.
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** One app-wide spinner dialog with an optional message. */
public final class MProgressDialog {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Dialog dialog;

    private MProgressDialog() {
    }

    /** Shows the spinner over context (an Activity), replacing any spinner already shown. */
    public static synchronized void showProgress(Context context, String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> showProgress(context, msg));
            return;
        }
        dismissProgress();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = Math.round(16 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.setMinimumWidth(Math.round(100 * density));
        box.addView(new ProgressBar(context));
        if (msg != null && !msg.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(msg);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setPadding(0, Math.round(8 * density), 0, 0);
            box.addView(text);
        }
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(box);
        d.setCanceledOnTouchOutside(false);
        Window window = d.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            d.show();
            dialog = d;
        } catch (RuntimeException e) {
            Log.w("MProgressDialog", "cannot show the progress dialog over " + context, e);
        }
    }

    /** Closes the spinner if one is shown. */
    public static synchronized void dismissProgress() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(MProgressDialog::dismissProgress);
            return;
        }
        Dialog d = dialog;
        dialog = null;
        if (d == null) return;
        try {
            if (d.isShowing()) d.dismiss();
        } catch (RuntimeException e) {
            Log.w("MProgressDialog", "cannot dismiss the progress dialog", e);
        }
    }
}
