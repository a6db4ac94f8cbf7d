/*
 * Renders a tip-style message row by inflating a tip layout into the base holder's child container
 * and, after the base bind, setting the message's extra string as the root's text.
 */
package com.open.qskit.im.chat.ui.holder

import android.view.LayoutInflater
import android.view.View
import com.open.qskit.im.databinding.QsImItemMessageTipBinding
import com.open.qskit.im.message.QSIMMessageInfo

class QSIMMessageTipHolder(itemView: View) : QSIMMessageBaseHolder(itemView) {

    private val binding = QsImItemMessageTipBinding.inflate(
        LayoutInflater.from(context), super.childBindingParent(), true
    )

    override fun onBindViewHolder(data: QSIMMessageInfo, position: Int) {
        super.onBindViewHolder(data, position)
        binding.root.text = data.extra
    }

}
