/*
 * Blurs a Glide-loaded bitmap with RenderScript's intrinsic blur. It writes the result into a new
 * ARGB_8888 bitmap of the requested size and hands it back as a resource tied to Glide's bitmap
 * pool. The disk cache key comes only from the class name, so every instance of this
 * transformation counts as the same one for caching.
 */
package com.valneno.smileback.main.media.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

@Deprecated
class AudioCoverOptions implements Transformation<Bitmap> {

    /**
     * The class name serves as the cache identity, so all instances produce identical key bytes;
     * CHARSET comes from Glide's Key interface, which Transformation extends.
     */
    private final String ID = getClass().getName();
    private final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Glide's check passes for positive sizes or Target.SIZE_ORIGINAL; zero or any other
        // negative size ends here with an exception.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool pool = Glide.get(context).getBitmapPool();

        Bitmap input = resource.get();

        // SIZE_ORIGINAL keeps the source dimension, so a 600x600 cover requested at SIZE_ORIGINAL
        // by 300 yields a 600x300 output bitmap.
        int targetWidth = outWidth == Target.SIZE_ORIGINAL ? input.getWidth() : outWidth;
        int targetHeight = outHeight == Target.SIZE_ORIGINAL ? input.getHeight() : outHeight;
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation allIn = Allocation.createFromBitmap(rs, input);
        Allocation allOut = Allocation.createFromBitmap(rs, result);
        // 25 is the largest radius ScriptIntrinsicBlur accepts, giving the strongest blur it can
        // do in one pass.
        blurScript.setRadius(25f);
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);
        // The blurred pixels must be copied back into result before the RenderScript context is
        // destroyed on the next line.
        allOut.copyTo(result);
        rs.destroy();

        return BitmapResource.obtain(result, pool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
