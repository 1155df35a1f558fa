// Stand-in for Toaster (com.hjq.toast), not served here: only the members this app calls.
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

/** What one toast shows and when. */
public class ToastParams {
    public CharSequence text;
    /** Wait this long before showing; 0 shows at once. */
    public long delayMillis;
    /** Look of the toast; null uses the system's plain toast. */
    public IToastStyle<?> style;
}
