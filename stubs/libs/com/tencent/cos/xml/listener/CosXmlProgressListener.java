// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.cos.xml.listener;

/** Bytes sent so far (complete) out of target. */
public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
