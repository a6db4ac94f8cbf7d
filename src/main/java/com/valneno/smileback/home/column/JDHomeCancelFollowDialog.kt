/*
 * Confirmation dialog for cancelling a follow: the continue button only dismisses, while the
 * cancel button runs onConfirmCancel and then dismisses. The buttons are looked up in onCreate,
 * after the layout is set, and isShowClose returning false hides the close control.
 */
package com.valneno.smileback.home.column

import android.content.Context
import android.os.Bundle
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDHomeCancelFollowDialog(context: Context, private val onConfirmCancel: () -> Unit) :
    CommonDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jd_home_dialog_cancel_follow)
        setCancelable(true)
        findViewById<QMUIRoundButton>(R.id.btnContinueFollow).onClick { dismiss() }
        findViewById<QMUIRoundButton>(R.id.btnCancelFollow).onClick {
            onConfirmCancel()
            dismiss()
        }

    }

    override fun isShowClose(): Boolean {
        return false
    }
}
