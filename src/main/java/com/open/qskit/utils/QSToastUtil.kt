/*
 * Toast helpers that send short or long toasts through the showToast and showLongToast extensions.
 * The context is looked up again on every call: the top activity if there is one, otherwise the
 * application. String, string-resource and format-argument overloads each pass straight through.
 */
package com.open.qskit.utils

import android.content.Context
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.extension.showLongToast
import com.open.qskit.extension.showToast

object QSToastUtil {

    /** @param duration 是否长时间显示[Toast.LENGTH_LONG] 0:[Toast.LENGTH_SHORT]*/
    @Deprecated("del", ReplaceWith("show"))
    fun show(msg: Int, duration: Int) {
        // Only 0 means short; any other duration, including Toast.LENGTH_LONG, shows a long toast.
        if (duration == 0) {
            show(msg)
        } else {
            showLong(msg)
        }
    }

    /** @param duration 是否长时间显示[Toast.LENGTH_LONG] 0:[Toast.LENGTH_SHORT]*/
    @Deprecated("del", ReplaceWith("show"))
    fun show(msg: String?, duration: Int) {
        if (duration == 0) {
            show(msg)
        } else {
            showLong(msg)
        }
    }

    /**
     * A getter, not a stored value, so no activity is kept after it is gone.
     */
    private val context: Context
        get() = ActivityUtils.getTopActivity() ?: Utils.getApp()

    fun show(msg: CharSequence?) {
        context.showToast(msg)
    }

    fun show(msg: CharSequence?, vararg formatArgs: Any?) {
        context.showToast(msg, *formatArgs)
    }

    fun show(@StringRes resId: Int) {
        context.showToast(resId)
    }

    fun show(@StringRes resId: Int, vararg formatArgs: Any?) {
        context.showToast(resId, *formatArgs)
    }

    fun showLong(msg: CharSequence?) {
        context.showLongToast(msg)
    }

    fun showLong(msg: CharSequence?, vararg formatArgs: Any?) {
        context.showLongToast(msg, *formatArgs)
    }

    fun showLong(@StringRes resId: Int) {
        context.showLongToast(resId)
    }

    fun showLong(@StringRes resId: Int, vararg formatArgs: Any?) {
        context.showLongToast(resId, *formatArgs)
    }
}
