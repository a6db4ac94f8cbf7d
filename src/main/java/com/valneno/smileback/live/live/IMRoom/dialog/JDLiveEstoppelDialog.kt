/*
 * Shows a cancellable confirmation dialog that names a user and runs the given callback only when
 * the confirm button is tapped. The layout is set in onCreate before any view lookup, and both
 * buttons dismiss the dialog before doing anything else.
 */
package com.valneno.smileback.live.live.IMRoom.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDLiveEstoppelDialog(
    context: Context,
    val userName: String,
    val confirmInvoke: () -> Unit
) : CommonDialog(context){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jd_live_dialog_estoppel)
        setCancelable(true)

        // The prompt places userName between escaped quotes inside a fixed question, so an empty
        // name still shows the question.
        findViewById<AppCompatTextView>(R.id.tvJDLiveTipsMsg).text = "是否禁言\"${userName}\"?"

        findViewById<QMUIRoundButton>(R.id.btnCancelEst).setOnClickListener {
            dismiss()
        }

        findViewById<QMUIRoundButton>(R.id.btnConfirmEst).setOnClickListener {
            dismiss()
            confirmInvoke.invoke()
        }
    }

    override fun isShowClose(): Boolean = false
}
