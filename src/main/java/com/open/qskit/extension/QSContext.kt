@file:JvmName("QSContextKt")

package com.open.qskit.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

/**
 * Screen size in pixels (the app's window, without system bars).
 */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

@JvmName("getScreenWidthOf")
fun getScreenWidth(context: Context? = null): Int = (context ?: Utils.getApp()).getScreenWidth()

@JvmName("getScreenHeightOf")
fun getScreenHeight(context: Context? = null): Int = (context ?: Utils.getApp()).getScreenHeight()

/**
 * The content view of the activity of this context; throws when there is none.
 */
fun Context.getRootView(): FrameLayout {
    val activity: Activity = ActivityUtils.getActivityByContext(this)
        ?: throw IllegalStateException("no activity for $this")
    return activity.findViewById<View>(android.R.id.content) as FrameLayout
}

@JvmName("getRootViewOf")
fun getRootView(context: Context): FrameLayout = context.getRootView()
