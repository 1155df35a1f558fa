// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.qcloud.core.common;

/** Failure reported by the server. */
public class QCloudServiceException extends Exception {
    public QCloudServiceException(String message) {
        super(message);
    }
}
