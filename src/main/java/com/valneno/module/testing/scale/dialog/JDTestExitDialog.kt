/*
 * A confirmation dialog for leaving a test that cannot be cancelled and offers two buttons:
 * continuing only dismisses it, while exiting runs the caller's onExit callback and then
 * dismisses.
 */
package com.valneno.module.testing.scale.dialog

import android.content.Context
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.base.BaseDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class JDTestExitDialog(
    context: Context,
    private val onExit: () -> Unit,
) : BaseDialog(context), View.OnClickListener {

    init {
        // Back presses and outside taps cannot close it, so the user has to pick one of the two
        // buttons.
        setCancelable(false)
        setContentView(R.layout.jd_test_exit_dialog)
        findViewById<QMUIRoundButton>(R.id.exit).setOnClickListener(this)
        findViewById<QMUIRoundButton>(R.id.goOn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.goOn -> dismiss()
            R.id.exit -> {
                onExit()
                dismiss()
            }
        }
        // Click tracking is reported for every click, including views whose id matches neither
        // branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
