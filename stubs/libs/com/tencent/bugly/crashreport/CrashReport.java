// Stand-in for Bugly's crash reporting (com.tencent.bugly), a remote reporting service not run here:
// only the members this app calls. The served SDK installs a handler that ends the process on any
// uncaught exception; this keeps the app's settings and reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Map;

public class CrashReport {
    private static UserStrategy strategy;
    private static String userId;

    public static class UserStrategy {
        private boolean uploadProcess = true;
        private CrashHandleCallback callback;

        public UserStrategy(Context context) {
        }

        public boolean isUploadProcess() {
            return uploadProcess;
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            this.callback = callback;
        }
    }

    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }

        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    /**
     * appId and isDebug are ignored, and the strategy's CrashHandleCallback is never called. Bugly
     * calls it when it catches a crash.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
