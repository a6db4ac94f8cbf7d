/*
 * Shows a non-cancelable loading tip dialog over the current top activity when a UI operation
 * starts, and dismisses it when the operation succeeds or fails. The tip text is fixed at
 * construction, from a string resource or a given message. The dialog field holds the dialog shown
 * between onStart and the end callbacks.
 */
package com.open.qskit.mvvm.common

import android.app.Dialog
import androidx.annotation.StringRes

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.open.qskit.R
import com.open.qskit.mvvm.core.UiStateCallback
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * 默认loading 显示
 */
class LoadingStateCallback<T> : UiStateCallback<T> {

    private val tipWord: String?

    constructor(@StringRes resId: Int = R.string.qs_loading) : super() {
        this.tipWord = StringUtils.getString(resId)
    }

    constructor(msg: String) : super() {
        this.tipWord = msg
    }

    private var dialog: Dialog? = null

    override fun onStart() {
        // Dismisses any dialog left from an earlier start first, so repeated starts do not stack
        // dialogs.
        dismiss()
        // With no top activity, or a destroyed one, no dialog is shown, and the later dismiss
        // finds nothing to close.
        val topActivity = ActivityUtils.getTopActivity() ?: return

        if (topActivity.isDestroyed) {
            return
        }
        val tipDialog = QMUITipDialog.Builder(topActivity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(tipWord)
            .create(false)
        tipDialog.show()
        dialog = tipDialog
    }

    override fun onFail(e: Throwable) {
        dismiss()
    }

    override fun onSuccess(data: T) {
        dismiss()
    }

    private fun dismiss() {
        dialog?.let {
            if (it.isShowing) {
                dialog?.dismiss()
            }
        }
        dialog = null
    }
}
