// Stand-in for Toaster (com.hjq.toast), not served here: only the members this app calls.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/** Shows Toasts from any thread; a new toast replaces the one on screen. */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(ToastParams params) {
        if (application == null) throw new IllegalStateException("ToastUtils.init(application) has not been called");
        if (params == null || params.text == null || params.text.length() == 0) return;
        if (params.delayMillis <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            showNow(params);
        } else {
            MAIN.postDelayed(() -> showNow(params), Math.max(0, params.delayMillis));
        }
    }

    private static void showNow(ToastParams params) {
        Context context = application;
        if (current != null) current.cancel();
        int duration = params.text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast;
        if (params.style != null) {
            View view = params.style.createView(context);
            TextView message = view.findViewById(android.R.id.message);
            if (message == null) message = firstTextView(view);
            if (message != null) message.setText(params.text);
            // This stub always shows styled toasts through Toast.setView, which Android 11 and
            // later blocks for apps targeting API 30 or higher while they are in the background;
            // Toaster instead shows custom views in a window of the foreground activity when there
            // is one.
            toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(context, params.text, duration);
        }
        current = toast;
        toast.show();
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
