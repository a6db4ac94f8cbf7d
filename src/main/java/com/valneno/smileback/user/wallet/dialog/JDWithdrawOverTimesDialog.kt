/*
 * Shows a fixed notice layout whose one button closes the dialog. setCancelable(true) also lets
 * the back key dismiss it, and isShowClose returns false for it.
 */
package com.valneno.smileback.user.wallet.dialog

import android.content.Context
import android.os.Bundle
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 超过最大提现次数的对话框
 */
class JDWithdrawOverTimesDialog(context: Context) : CommonDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jd_wallet_dialog_withdraw_over_times)
        findViewById<QMUIRoundButton>(R.id.btnIKnow).setOnClickListener {
            dismiss()
            // Tracking runs after dismiss, so the click is still recorded while the dialog is
            // closing.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        setCancelable(true)
    }

    override fun isShowClose(): Boolean {
        return false
    }

}
