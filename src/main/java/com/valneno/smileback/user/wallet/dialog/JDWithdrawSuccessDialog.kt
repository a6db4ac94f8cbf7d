/*
 * Shows the success notice layout. Its single button dismisses the dialog and reports the click,
 * the back key can cancel it, and isShowClose returns false.
 */
package com.valneno.smileback.user.wallet.dialog

import android.content.Context
import android.os.Bundle
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class JDWithdrawSuccessDialog(context: Context) : CommonDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jd_wallet_dialog_withdraw_success)
        findViewById<QMUIRoundButton>(R.id.btnIKnow).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Set after the listener is wired. Cancelling this way closes the dialog without the
        // tracked button click.
        setCancelable(true)
    }

    override fun isShowClose(): Boolean {
        return false
    }

}
