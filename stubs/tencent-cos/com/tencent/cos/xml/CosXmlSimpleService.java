// Stand-in for Tencent COS CosXmlSimpleService (not served): keeps uploaded objects in a folder under the
// app's files dir ("cos/<bucket>/<key>") instead of a remote bucket.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlSimpleService {
    private final File root;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.root = new File(context.getFilesDir(), "cos");
    }

    /** Where the object {@code cosPath} of {@code bucket} is kept. */
    public File objectFile(String bucket, String cosPath) {
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return new File(new File(root, bucket), key);
    }
}
