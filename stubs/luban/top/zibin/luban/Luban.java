// Stand-in for Luban 1.x (top.zibin:Luban is not served; the served fork has another listener API): image compression.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses a picture file off the main thread: it is scaled down by powers of two until its
 * longer side is at most {@value #MAX_SIDE} px and written as a JPEG of quality {@value #QUALITY}
 * to the app's cache folder. Files under {@value #IGNORE_KB} KB are passed back unchanged.
 */
public final class Luban {

    static final int MAX_SIDE = 1280;
    static final int QUALITY = 60;
    static final int IGNORE_KB = 100;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private File file;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final File source = file;
            final OnCompressListener callback = listener;
            final Handler main = new Handler(Looper.getMainLooper());
            if (callback != null) {
                callback.onStart();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress(context, source);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                            }
                        });
                    } catch (final IOException | RuntimeException e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onError(e);
                                }
                            }
                        });
                    }
                }
            }, "luban").start();
        }
    }

    static File compress(Context context, File source) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("Not a file: " + source);
        }
        if (source.length() < IGNORE_KB * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a picture: " + source);
        }
        int sample = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        // The sample size is found by doubling until the longer side fits, not by Luban's own size
        // rule: a 4000 px side gives 4000, 2000 and then 1000, so the sample is 4. Luban also
        // turns JPEGs by their EXIF orientation, which is not done here.
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Can not decode " + source);
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("Can not create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
