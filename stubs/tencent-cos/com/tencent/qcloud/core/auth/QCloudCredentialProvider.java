// Stand-in for Tencent Cloud QCloudCredentialProvider (not served): marker for credential sources.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
