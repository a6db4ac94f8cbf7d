/*
 * Shows an editable text dialog prefilled with msg and passes the entered text to confirm only
 * when that text is non-empty. Cancel just dismisses the dialog, while an empty entry shows a
 * toast and leaves the dialog open.
 */
package com.valneno.smileback.live.live.IMRoom.dialog

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.valneno.smileback.R
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class JDLiveMarkDialog(
    context: Context,
    val msg: String,
    private val confirm: (msg: String) -> Unit
) : QMUIDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.jd_live_dialog_mark)
        findViewById<EditText>(R.id.live_edit_view)!!.setText(msg)

        findViewById<TextView>(R.id.live_cancel_view)!!
            .setOnClickListener { dismiss() }

        findViewById<TextView>(R.id.live_ok_view)!!
            .setOnClickListener {
                // The field is read again at tap time, so confirm receives the user's edits rather
                // than the original msg.
                val text = findViewById<EditText>(R.id.live_edit_view)!!.getText().toString()
                if (text.isEmpty()) {
                    QSToastUtil.show(R.string.jd_live_mark_cannot_empty)
                    return@setOnClickListener
                }

                dismiss()
                confirm.invoke(text)
            }
    }
}
