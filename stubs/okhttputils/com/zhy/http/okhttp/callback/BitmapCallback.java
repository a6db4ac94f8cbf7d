// Stand-in for zhy okhttputils (com.zhy.http.okhttp, not served): decodes the response body as
// an image.
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class BitmapCallback extends Callback<Bitmap> {
    @Override
    public Bitmap parseNetworkResponse(Response response, int id) throws Exception {
        try (InputStream in = response.body().byteStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // okhttputils hands null to onResponse, but here the throw reaches onError.
            if (bitmap == null) {
                throw new IOException("response is not a decodable image: " + response.request().url());
            }
            return bitmap;
        }
    }
}
