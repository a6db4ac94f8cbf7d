/*
 * Shows a recalled-message notice using the message's extra text. It shows an edit button only
 * when revokeEditTime is positive, and the button hands the message's original text to the
 * adapter's click listener. It builds on the base holder, not the content holder.
 */
package com.open.qskit.im.chat.ui.holder

import android.view.LayoutInflater
import android.view.View

import com.open.qskit.extension.onClick
import com.open.qskit.im.databinding.QsImItemMessageRevokeBinding
import com.open.qskit.im.message.QSIMMessageInfo

class QSIMMessageRevokeHolder(itemView: View) : QSIMMessageBaseHolder(itemView) {
    private val binding: QsImItemMessageRevokeBinding = QsImItemMessageRevokeBinding.inflate(
        LayoutInflater.from(context), childBindingParent(), true
    )


    override fun onBindViewHolder(data: QSIMMessageInfo, position: Int) {
        super.onBindViewHolder(data, position)
        binding.textView.text = data.extra
        // Any value of 0 or below hides the button.
        binding.editView.visibility =
            if (data.revokeEditTime > 0 ) View.VISIBLE else View.GONE
        binding.editView.onClick {
            // The text is null when there is no timMessage or text element, and nothing happens if
            // the adapter has no listener.
            val msg = data.timMessage?.textElem?.text
            adapter.onClickListener?.onRevokedEditMessageInfo(msg)
        }
    }
}
