// Stand-in for the PictureSelector v2 entry points (v2 is not served with v3): a facade over the served v3.11.1.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * v2 builder: collects the v2 options and runs them through the v3 selector. v3 styles its screens
 * with PictureSelectorStyle, not a theme resource, so {@link #themeStyle(int)} changes nothing.
 */
public final class PictureSelectionModel {

    static final int NO_GALLERY = -1;

    private static final String TAG = "PictureSelectionModel";

    private final PictureSelector mSelector;
    private final int mChooseMode;
    private ImageEngine mImageEngine;
    private boolean mPreviewImage = true;
    private int mSelectionMode = -1;
    private boolean mCamera = true;
    private boolean mGif = false;
    private boolean mCompress = false;
    private int mCompressQuality = 90;
    private int mMinimumCompressSizeKb = 100;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        mSelector = selector;
        mChooseMode = chooseMode;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        mImageEngine = engine;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean enable) {
        mPreviewImage = enable;
        return this;
    }

    /** v3 SelectModeConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        mCamera = enable;
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        mGif = enable;
        return this;
    }

    public PictureSelectionModel isCompress(boolean enable) {
        mCompress = enable;
        return this;
    }

    /** JPEG quality (0-100) of compressed pictures. */
    public PictureSelectionModel compressQuality(int quality) {
        mCompressQuality = quality;
        return this;
    }

    /** Pictures smaller than this many KB are kept as they are. */
    public PictureSelectionModel minimumCompressSize(int sizeKb) {
        mMinimumCompressSizeKb = sizeKb;
        return this;
    }

    /** Opens the v3 gallery; the result comes to the activity's onActivityResult with this code. */
    public void forResult(int requestCode) {
        Activity activity = mSelector.getActivity();
        com.luck.picture.lib.basic.PictureSelectionModel model = com.luck.picture.lib.basic.PictureSelector.create(activity)
                .openGallery(mChooseMode)
                .setImageEngine(mImageEngine)
                .isPreviewImage(mPreviewImage)
                .isDisplayCamera(mCamera)
                .isGif(mGif);
        if (mSelectionMode != -1) {
            model.setSelectionMode(mSelectionMode);
        }
        if (mCompress) {
            model.setCompressEngine(new QualityCompressEngine(mCompressQuality, mMinimumCompressSizeKb));
        }
        model.forResult(requestCode);
    }

    /** Shows the pictures full screen, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        com.luck.picture.lib.basic.PictureSelector.create(mSelector.getActivity())
                .openPreview()
                .setImageEngine(mImageEngine)
                .startActivityPreview(position, false, new ArrayList<>(medias));
    }

    /**
     * Re-encodes each picture as a JPEG of the given quality in the cache folder, off the main
     * thread; the result (or null: kept as is) is handed back on the main thread.
     */
    private static final class QualityCompressEngine implements CompressFileEngine {
        private final int quality;
        private final int minimumSizeKb;

        QualityCompressEngine(int quality, int minimumSizeKb) {
            this.quality = quality;
            this.minimumSizeKb = minimumSizeKb;
        }

        @Override
        public void onStartCompress(final Context context, final ArrayList<Uri> source,
                final OnKeyValueResultCallbackListener call) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (final Uri uri : source) {
                        String result = null;
                        try {
                            result = compress(context, uri);
                        } catch (IOException | RuntimeException e) {
                            Log.w(TAG, "compress failed: " + uri, e);
                        }
                        final String compressed = result;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                call.onCallback(uri.toString(), compressed);
                            }
                        });
                    }
                }
            }, "picture-compress").start();
        }

        /**
         * Unlike v2, which hands compression to its bundled Luban compressor, this stub reads the
         * whole file into memory, decodes it to a bitmap and writes a new JPEG at the set quality.
         */
        private String compress(Context context, Uri uri) throws IOException {
            byte[] bytes;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    return null;
                }
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                bytes = buffer.toByteArray();
            }
            if (bytes.length < minimumSizeKb * 1024L) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return null;
            }
            File out = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            } finally {
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        }
    }
}
