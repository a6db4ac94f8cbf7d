package com.valneno.smileback.user.msg.customer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class CustomerImageLoader implements UnicornImageLoader {

    private Context context;

    public CustomerImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        int w = width, h = height;
        // If either size is zero or negative, both become SIZE_ORIGINAL; for example 0 by 200
        // loads at the image's own size.
        if (w <= 0 || h <= 0) {
            w = h = Target.SIZE_ORIGINAL;
        }

        if (uri.startsWith("res://")) {
            String resIdStr = uri.substring(6);
            int resId = Integer.parseInt(resIdStr);
            Drawable drawable = this.context.getDrawable(resId);
            // Only a BitmapDrawable can hand over a Bitmap, so vector or shape drawables are
            // reported as failed with null.
            if (drawable instanceof BitmapDrawable) {
                if (listener != null) {
                    listener.onLoadComplete(((BitmapDrawable) drawable).getBitmap());
                }
            } else {
                if (listener != null) {
                    listener.onLoadFailed(null);
                }
            }

        } else {
            // The RequestFutureTarget is sized w by h, and its callbacks are overridden to pass
            // the result to the listener.
            Glide.with(context).asBitmap().load(uri).into(new RequestFutureTarget<Bitmap>(w, h) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (listener != null) {
                        listener.onLoadComplete(resource);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (listener != null) {
                        // The listener gets null rather than Glide's error drawable.
                        listener.onLoadFailed(null);
                    }
                }
            });
        }
    }

}
