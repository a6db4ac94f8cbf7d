/*
 * Shows a loading tip dialog over the top activity while a request runs and closes it on success
 * or failure; the callback holds at most one dialog at a time.
 */
package com.open.qskit.mvvm.common

import android.app.Dialog
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.open.qskit.R
import com.open.qskit.mvvm.core.UiStateCallback
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class UiLoadingStateCallback<T> : UiStateCallback<T> {

    private var dialog: Dialog? = null

    private var tipWord: String?

    constructor(@StringRes resId: Int = R.string.qs_loading) {
        tipWord = StringUtils.getString(resId)
    }

    constructor(msg: String?) {
        tipWord = msg
    }

    override fun onStart() {
        // Closes any dialog from an earlier start before the reference is replaced.
        dismiss()
        // A missing or finishing activity gets no dialog, and the later dismiss calls then do
        // nothing.
        val top = ActivityUtils.getTopActivity() ?: return
        if (top.isFinishing) return

        dialog = QMUITipDialog.Builder(top).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(tipWord)
            .create(false)
        dialog?.show()
    }

    override fun onFail(e: Throwable) {
        dismiss()
    }

    override fun onSuccess(data: T) {
        dismiss()
    }

    private fun dismiss() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = null
    }
}
