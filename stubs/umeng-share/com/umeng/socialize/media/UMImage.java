// Stand-in for Umeng Share UMImage (not served): an image from a file, resource, bytes, bitmap or URL.
// asFile writes in-memory images to the cache dir so they can be handed to another app.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UMImage extends BaseMediaObject {
    private final File file;
    private final int resId;
    private final byte[] bytes;
    private final Bitmap bitmap;

    private UMImage(String url, File file, int resId, byte[] bytes, Bitmap bitmap) {
        super(url);
        this.file = file;
        this.resId = resId;
        this.bytes = bytes;
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this(url, null, 0, null, null);
    }

    public UMImage(Context context, File file) {
        this(null, file, 0, null, null);
    }

    public UMImage(Context context, int resId) {
        this(null, null, resId, null, null);
    }

    public UMImage(Context context, byte[] bytes) {
        this(null, null, 0, bytes, null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(null, null, 0, null, bitmap);
    }

    /** The image as a local file, or null when it is only a URL or cannot be read. */
    public File asFile(Context context) throws IOException {
        if (file != null) return file.isFile() ? file : null;
        if (url != null || (bytes == null && bitmap == null && resId == 0)) return null;
        Bitmap b = bytes != null ? null : bitmap != null ? bitmap : BitmapFactory.decodeResource(context.getResources(), resId);
        if (bytes == null && b == null) return null;
        File dir = new File(context.getCacheDir(), "umeng_share");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File out = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            if (bytes != null) {
                os.write(bytes);
            } else {
                b.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        }
        return out;
    }
}
