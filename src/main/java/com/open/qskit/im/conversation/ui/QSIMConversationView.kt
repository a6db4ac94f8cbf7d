/*
 * Shows a conversation list by inflating its layout, attaching one QSIMConversationAdapter to the
 * binding's root view on construction, and handing each list given to setConversationList, null
 * included, to that adapter's setNewData.
 */
package com.open.qskit.im.conversation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.open.qskit.im.conversation.QSIMConversationInfo
import com.open.qskit.im.databinding.QsImViewConversationBinding

class QSIMConversationView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = QsImViewConversationBinding.inflate(LayoutInflater.from(context), this, true)
    private var adapter = QSIMConversationAdapter().also {
        binding.root.adapter = it
    }

    fun setConversationList(conversations: List<QSIMConversationInfo>?) {
        adapter.setNewData(conversations)
    }
}
