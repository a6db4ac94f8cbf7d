/*
 * Builds the shared frame of every chat message row. It inflates its layout into the parent
 * holder's container and returns its inner variable view, so each subclass nests its own layout
 * there. On every bind it sends read receipts for the message and decides whether to show a time
 * header. The adapter must be set before any row after the first is bound.
 */
package com.open.qskit.im.chat.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.open.qskit.im.chat.QSIMChatManager
import com.open.qskit.im.chat.ui.QSIMMessageAdapter
import com.open.qskit.im.databinding.QsImItemMessageBaseBinding
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.im.ui.adapter.QSIMViewHolder
import com.open.qskit.im.utils.QSIMDataTimeUtil

abstract class QSIMMessageBaseHolder(itemView: View) : QSIMViewHolder<QSIMMessageInfo>(itemView) {

    private val binding = QsImItemMessageBaseBinding.inflate(
        LayoutInflater.from(context), super.childBindingParent(), true
    )

    public override fun childBindingParent(): ViewGroup {
        return binding.qsImVariableView
    }

    lateinit var adapter: QSIMMessageAdapter

    override fun onBindViewHolder(data: QSIMMessageInfo, position: Int) {
        QSIMChatManager.sendMessageReadReceipts(data)
        // 判断是否需要显示消息时间
        var showTime = true
        if (position > 0) {
            val preData = adapter.getData(position - 1)
            // msgTime is treated as milliseconds, so the gap is five minutes: one message at
            // 10:00:00 and the next at 10:04:59 hide the header, but 10:05:00 shows it. Row 0
            // always shows the header.
            showTime = (data.msgTime - preData.msgTime) >= (1000 * 60 * 5)
        }
        binding.qsImTimeView.isVisible = showTime
        if (showTime) {
            binding.qsImTimeView.text = QSIMDataTimeUtil.formatTime(data.msgTime)
        }
    }

}
