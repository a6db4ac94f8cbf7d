/*
 * Adds a deprecated loadImg extension to each of two view-holder types: it finds the ImageView
 * with the given id and passes it, the url and the optional placeholder and error drawables to
 * GlideUtils.loadImage. Each returns the holder, so calls chain into setText and similar setters.
 */
package com.open.qskit.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

import com.chad.library.adapter.base.BaseViewHolder as QuickViewHolder
import com.chad.old_library.adapter.base.BaseViewHolder
import com.open.qskit.utils.GlideUtils
import com.open.qskit.utils.JDLogUtils

/**
 * 加载图片
 */
@Deprecated(message = "del")
fun BaseViewHolder.loadImg(
    @IdRes viewId: Int, url: String?,
    @DrawableRes placeHolder: Int? = null,
    @DrawableRes error: Int? = null
): BaseViewHolder {
    // An Exception from the view lookup or from the load is logged, not rethrown, and the holder
    // is still returned.
    try {
        val imgView = getView<ImageView>(viewId)
        GlideUtils.loadImage(imgView, url, placeHolder, error)
    } catch (e: Exception) {
        JDLogUtils.logEx(e)
    }
    //返回自身
    return this
}

/**
 * 加载图片, for holders of com.chad.library adapters; as above.
 */
@Deprecated(message = "del")
fun QuickViewHolder.loadImg(
    @IdRes viewId: Int, url: String?,
    @DrawableRes placeHolder: Int? = null,
    @DrawableRes error: Int? = null
): QuickViewHolder {
    try {
        val imgView = getView<ImageView>(viewId)
        GlideUtils.loadImage(imgView, url, placeHolder, error)
    } catch (e: Exception) {
        JDLogUtils.logEx(e)
    }
    return this
}
