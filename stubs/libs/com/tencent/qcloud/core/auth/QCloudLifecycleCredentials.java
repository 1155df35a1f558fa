// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.qcloud.core.auth;

/** Credentials valid for a time span, from which requests are signed. */
public interface QCloudLifecycleCredentials extends QCloudCredentials {
    /** "start;end" in Unix seconds. */
    String getKeyTime();

    /** Lower-case hex HMAC-SHA1 of the key time under the secret key. */
    String getSignKey();

    /** Whether the current time lies inside the key time. */
    boolean isValid();
}
