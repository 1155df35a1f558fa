// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudServiceException;

/** The server refused the request: HTTP status plus the code and message of its error document. */
public class CosXmlServiceException extends QCloudServiceException {
    private int statusCode;
    private String errorCode;
    private String errorMessage;
    private String requestId;

    public CosXmlServiceException(String message) {
        super(message);
        this.errorMessage = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "CosXmlServiceException{statusCode=" + statusCode + ", errorCode=" + errorCode
                + ", message=" + errorMessage + ", requestId=" + requestId + "}";
    }
}
