// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlResult;

/** Answer to a PutObjectRequest. */
public class PutObjectResult extends CosXmlResult {
    /** The server's ETag of the stored object, null when it sent none. */
    public String eTag;
}
