// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.cos.xml.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** A request on one object (cosPath) of one bucket. */
public abstract class CosXmlRequest {
    protected String bucket;
    protected String cosPath;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private volatile boolean cancelled;

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    /** HTTP method. */
    public abstract String getMethod();

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    /** Object key, with or without a leading "/". */
    public String getCosPath() {
        return cosPath;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    /** Extra HTTP header sent with the request. */
    public void setRequestHeaders(String key, String value) {
        headers.put(key, value);
    }

    public Map<String, String> getRequestHeaders() {
        return headers;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
