// Stand-in for Tencent Cloud Base64Utils (not served): standard Base64 decoding.
package com.tencent.qcloud.core.util;

import android.util.Base64;

public class Base64Utils {
    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
