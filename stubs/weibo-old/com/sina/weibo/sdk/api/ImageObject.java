// Stand-in for Weibo SDK 4.x ImageObject (not served): an image, kept as JPEG bytes.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        imageData = WebpageObject.jpeg(bitmap);
    }
}
