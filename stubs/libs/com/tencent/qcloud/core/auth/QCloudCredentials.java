// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.qcloud.core.auth;

/** Key pair identifying the caller. */
public interface QCloudCredentials {
    String getSecretId();
}
