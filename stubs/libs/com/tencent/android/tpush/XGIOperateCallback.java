// Stand-in for the Tencent push SDK (com.tencent.android.tpush), not served here: only the members this app calls.
package com.tencent.android.tpush;

/** Result of a push operation; for registration, data is the device token on success and the error on failure (never null). */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
