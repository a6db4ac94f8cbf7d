/*
 * Shows a non-cancelable QMUI dialog with an agreement title, an HTML body, a consent checkbox, a
 * name field and a submit button. Checking the box compares the scroll position with the text's
 * overflow height, and unchecks the box unless the reader is near the bottom. Submitting needs the
 * box checked and a non-blank name, then passes the dialog and name to the listener; the dialog
 * stays open unless the listener closes it.
 */
package com.valneno.smileback.user.listen.listener.setting

import android.content.Context
import android.text.Html
import android.widget.CheckBox
import android.widget.EditText

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView

import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

@Suppress("DEPRECATION")
class JDListenAgreementDialog(
    context: Context,
    title: String?,
    text: String?,
    commitListener: (JDListenAgreementDialog, String) -> Unit
) :
    QMUIBaseDialog(context, R.style.QMUI_Dialog) {
    /**
     * Set once the scroll check passes and never reset, so unchecking and checking again later
     * skips the check.
     */
    private var read = false
    init {
        setContentView(R.layout.jd_listen_dialog_agreement)
        setCancelable(false)
        findViewById<AppCompatTextView>(R.id.tvDialogScrollTitle)!!.text = title
        text?.let {
            findViewById<AppCompatTextView>(R.id.tvDialogScrollText)!!.text =
                Html.fromHtml(it)
        }
        // The agreement can only be accepted once it has been scrolled to near its end
        findViewById<CheckBox>(R.id.check_view)!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (!read) {
                    // This is the maximum scroll offset, text height minus viewport height; for
                    // example, 1000 − 400 = 600 px.
                    val height =
                        findViewById<AppCompatTextView>(R.id.tvDialogScrollText)!!.height - findViewById<NestedScrollView>(
                            R.id.layoutDialogScrollText
                        )!!.height

                    // Allows a 30 dp margin: if 30 dp is 90 px, scrollY must reach 510 in the
                    // example above.
                    if (findViewById<NestedScrollView>(R.id.layoutDialogScrollText)!!.scrollY >= height - 30.dp2px()) {
                        read = true
                    }else{
                        // Unchecking here fires this listener again with isChecked false, which
                        // does nothing.
                        buttonView.isChecked = false
                        QSToastUtil.show("请先阅读入驻协议")
                    }
                }
            }
        }
        findViewById<AppCompatImageView>(R.id.ivCloseCenterDialogTR)!!.onClick {
            dismiss()
        }
        findViewById<QMUIAlphaTextView>(R.id.btnScrollDialogRight)!!.onClick {
            if (!this@JDListenAgreementDialog.findViewById<CheckBox>(R.id.check_view)!!.isChecked){
                QSToastUtil.show("请同意入驻协议")
                return@onClick
            }
            // The name is passed untrimmed; only null, empty or whitespace-only input is rejected.
            val text = this@JDListenAgreementDialog.findViewById<EditText>(R.id.edit_view)!!.text?.toString()
            if (text.isNullOrBlank()) {
                QSToastUtil.show("请输入姓名")
                return@onClick
            }
            commitListener(this@JDListenAgreementDialog, text)
        }
    }
}
