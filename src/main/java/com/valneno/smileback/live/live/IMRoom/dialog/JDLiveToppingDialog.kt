/*
 * Shows a cancellable confirmation dialog that quotes msg, and runs the callback only from the
 * confirm button, after the dialog is dismissed. The text cannot be edited, and isShowClose
 * returns false to switch off the base dialog's close control.
 */
package com.valneno.smileback.live.live.IMRoom.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDLiveToppingDialog(
    context: Context,
    val msg: String,
    val confirmInvoke: () -> Unit
) : CommonDialog(context){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jd_live_dialog_topping)
        setCancelable(true)

        // msg is placed between escaped quotes, so an empty msg still shows the question.
        findViewById<AppCompatTextView>(R.id.tvJDLiveTipsMsg).text = "是否置顶\"${msg}\"?"

        findViewById<QMUIRoundButton>(R.id.btnCancelTopping).setOnClickListener {
            dismiss()
        }

        findViewById<QMUIRoundButton>(R.id.btnConfirmTopping).setOnClickListener {
            dismiss()
            confirmInvoke.invoke()
        }
    }

    override fun isShowClose(): Boolean = false
}
