/*
 * Text entry for the AI chat, built on JDBaseAiInputView, whose helper and sendTextByCheck it
 * uses. One send button does two jobs. While the helper reports a connection, a tap stops the
 * streaming answer. Otherwise a tap sends the trimmed text. onSseStatusChanged switches the button
 * label between stop and send, so the label matches what the next tap will do.
 */
package com.valneno.module.ai.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.ai.databinding.JdAiMainViewInputBinding
import com.valneno.module.ai.main.JDAiMainViewModel
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

/**
 * Text input of the AI chat; the send button stops the answer while one is streaming.
 */
class JDAiMainInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JDBaseAiInputView(context, attrs) {

    private val binding = JdAiMainViewInputBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.sendView.onClick {
            // A null helper counts as not connecting, so the tap falls through to the send path
            // instead of stopping.
            if (helper?.isConnecting() == true) {
                helper?.stopSend()
                return@onClick
            }
            // Null text becomes empty, and surrounding spaces are dropped, so input of only spaces
            // gets the toast below.
            val text = binding.editView.text?.toString()?.trim().orEmpty()
            if (text.isEmpty()) {
                QSToastUtil.show("请输入内容后提问")
                return@onClick
            }
            // The block that empties the box is handed to sendTextByCheck, which decides whether
            // and when it runs.
            sendTextByCheck(text) {
                binding.editView.setText("")
            }
        }
    }

    fun setInputText(text: String?) {
        binding.editView.setText(text)
        // This puts the cursor after the new text. A null text empties the box and puts the cursor
        // at 0.
        binding.editView.setSelection(text?.length ?: 0)
    }

    override fun onInitViewModer(viewModel: JDAiMainViewModel) {
    }

    override fun onSseStatusChanged(connecting: Boolean) {
        binding.sendView.text = if (connecting) "停止" else "发送"
    }

    override fun showKeyboard(delay: Boolean) {
        QMUIKeyboardHelper.showKeyboard(binding.editView, delay)
    }

    override fun hideKeyboard() {
        binding.editView.clearFocus()
        QMUIKeyboardHelper.hideKeyboard(binding.editView)
    }
}
