// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

/** Supplies the credentials requests are signed with. */
public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws QCloudClientException;
}
