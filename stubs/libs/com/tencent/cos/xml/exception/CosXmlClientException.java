// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

/** Upload failed on the client side; errorCode says why. */
public class CosXmlClientException extends QCloudClientException {
    /** A request argument is missing or wrong, e.g. the file to upload does not exist. */
    public static final int INVALID_ARGUMENT = 10000;
    /** No usable credentials. */
    public static final int INVALID_CREDENTIALS = 10001;
    /** Reading the file or talking to the server failed. */
    public static final int IO_ERROR = 10002;

    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CosXmlClientException(int errorCode, Throwable cause) {
        super(String.valueOf(cause), cause);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "CosXmlClientException{errorCode=" + errorCode + ", message=" + getMessage() + "}";
    }
}
