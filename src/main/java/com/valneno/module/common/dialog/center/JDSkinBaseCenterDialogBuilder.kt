/*
 * The builder wraps one JDSkinCenterDialog created at construction, and every setter forwards to
 * it. Each setter returns this cast to T, so a subclass that passes its own type keeps chained
 * calls typed. show() displays and returns the same instance that dialog() gives.
 */
package com.valneno.module.common.dialog.center

import android.content.Context

open class JDSkinBaseCenterDialogBuilder<out T>(val mContext: Context, width: Int?) {

    protected val dialog = JDSkinCenterDialog(mContext, width)

    fun setCancelable(cancelable: Boolean): T {
        this.dialog.setCancelable(cancelable)
        return this as T
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): T {
        this.dialog.setCanceledOnTouchOutside(cancel)
        return this as T
    }

    fun setOnDismissListener(onDismiss: () -> Unit): T {
        this.dialog.setOnDismissListener { onDismiss() }
        return this as T
    }

    fun setCloseShow(show: Boolean): T {
        this.dialog.setCloseShow(show)
        return this as T
    }

    fun dialog(): JDSkinCenterDialog {
        return dialog
    }

    fun show(): JDSkinCenterDialog {
        this.dialog.show()
        return this.dialog
    }
}
