/*
 * Makes each conversation row a QSIMConversationViewHolder that holds a back-reference to this
 * adapter. onItemClick hands the adapter, the clicked view and the row's QSIMConversationInfo to
 * QSIM.imListener.
 */
package com.open.qskit.im.conversation.ui

import android.view.View
import com.open.qskit.im.QSIM
import com.open.qskit.im.conversation.QSIMConversationInfo
import com.open.qskit.im.conversation.ui.holder.QSIMConversationViewHolder
import com.open.qskit.im.ui.adapter.QSIMBaseAdapter
import com.open.qskit.im.ui.adapter.QSIMViewHolder

/**
 * The conversation list rows; what a click opens is up to OnIMListener.
 */
class QSIMConversationAdapter : QSIMBaseAdapter<QSIMConversationInfo>() {

    override fun onCreateItemViewHolder(view: View, viewType: Int): QSIMViewHolder<QSIMConversationInfo> {
        // viewType is ignored, so every row uses this one holder class.
        val holder = QSIMConversationViewHolder(view)
        holder.adapter = this
        return holder
    }

    fun onItemClick(view: View, data: QSIMConversationInfo) {
        QSIM.imListener.onConversationItemClick(this, view, data)
    }
}
