/*
 * Shows a success notice with one acknowledge button that dismisses it. It can also be cancelled
 * with the back key and answers false to isShowClose.
 */
package com.valneno.smileback.module.user.dialog

import android.content.Context
import android.os.Bundle
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 *  提现成功弹窗
 */
class JDWithdrawSuccessDialog(context: Context) : CommonDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must exist before findViewById looks up btnIKnow.
        setContentView(R.layout.dialog_withdraw_success)
        // 我知道了
        findViewById<QMUIRoundButton>(R.id.btnIKnow).setOnClickListener {
            dismiss()
        }
        // Lets the back key close the dialog as well as the button.
        setCancelable(true)
    }

    override fun isShowClose(): Boolean = false
}
