/*
 * Asks the user to confirm leaving the live room: it shows the given message, closes on the later
 * button, and on the confirm button closes and then runs confirmInvoke.
 */
package com.valneno.smileback.live.live.liveRoom.dialog

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.valneno.smileback.base.JDBaseActivity
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * 退出直播间弹框
 */
class JDExitLiveDialog(
    val activity: JDBaseActivity,
    val msg: String,
    val confirmInvoke: () -> Unit
) : CommonDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jd_live_dialog_exit)
        setCancelable(true)
        // The !! calls throw if jd_live_dialog_exit lacks any of these views.
        findViewById<AppCompatTextView>(R.id.tvJDLiveExitTipsMsg)!!.text = msg
        findViewById<QMUIRoundButton>(R.id.btnLaterExit)!!.setOnClickListener {
            dismiss()
        }
        findViewById<QMUIRoundButton>(R.id.btnConfirmExit)!!.setOnClickListener {
            // dismiss is called first, so the callback runs after the dialog has been asked to
            // close.
            dismiss()
            confirmInvoke.invoke()
        }
    }

    override fun isShowClose(): Boolean {
        return false
    }
}
