// Stand-in for FastFrame (com.fast.library, not served): Glide shortcuts.
package com.fast.library.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class GlideLoader {
    private GlideLoader() {
    }

    /** A Glide request for a drawable resource; the caller picks the target with into(). */
    public static RequestBuilder<Drawable> load(Context context, int resId) {
        return Glide.with(context).load(resId);
    }
}
