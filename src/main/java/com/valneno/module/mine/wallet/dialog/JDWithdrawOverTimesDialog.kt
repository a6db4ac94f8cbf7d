/*
 * Shows a fixed-layout notice dialog with no close control. Its btnIKnow button dismisses it, and
 * setCancelable(true) also lets a back press dismiss it.
 */
package com.valneno.module.mine.wallet.dialog

import android.content.Context
import android.os.Bundle
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDWithdrawOverTimesDialog(context: Context) : CommonDialog(context) {

    override fun isShowClose(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before the button lookup below, or findViewById finds no view.
        setContentView(R.layout.jd_wallet_dialog_withdraw_over_times)
        findViewById<QMUIRoundButton>(R.id.btnIKnow).setOnClickListener { dismiss() }
        setCancelable(true)
    }
}
