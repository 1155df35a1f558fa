// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.cos.xml.model;

/** A request on one object (cosPath) of one bucket. */
public abstract class CosXmlRequest {
    protected String bucket;
    protected String cosPath;

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    /** HTTP method. */
    public abstract String getMethod();

    public String getBucket() {
        return bucket;
    }

    /** Object key, with or without a leading "/". */
    public String getCosPath() {
        return cosPath;
    }
}
