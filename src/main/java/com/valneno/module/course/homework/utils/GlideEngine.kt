/*
 * Implements the picture selector's image engine with Glide. Every method first asks
 * ActivityCompatHelper.assertValidRequest whether the context can still take a request, and
 * returns silently if not. Otherwise it builds one Glide request bound to that context. The load
 * methods differ only in decode size, crop and placeholder. pauseRequests and resumeRequests stop
 * and restart all loads of that context together.
 */
package com.valneno.module.course.homework.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * Loads the pictures of the homework image picker with Glide. Nothing is loaded once the picker's
 * activity is gone.
 */
object GlideEngine : ImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * maxWidth and maxHeight go to override, so Glide decodes at that size instead of the view's
     * measured size.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // A 180x180 target times the 0.5 size multiplier decodes the cover at about 90x90 px,
        // center-cropped, with the placeholder shown until it arrives.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .centerCrop().placeholder(R.drawable.ps_image_placeholder).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Grid images decode at 200x200 and are center-cropped to fill the view.
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.drawable.ps_image_placeholder).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).resumeRequests()
    }
}
