/*
 * Shows the AI chat as a vertical list of question-and-answer rows and takes streaming progress as
 * an OnMessageChangedListener. The rows are the adapter's own items. Each callback finds a row by
 * message id, redraws only that row, then scrolls to the last one. The update, form, complete and
 * error callbacks change no data. A row therefore shows whatever its shared JDAiMainMessage object
 * holds when it is redrawn. onMessageStop is the one callback that edits a message, clearing its
 * connecting state and filling in an empty answer.
 */
package com.valneno.module.ai.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.ai.databinding.JdAiMainItemMessageBinding
import com.valneno.module.ai.main.JDAiMainSseHelper
import com.valneno.module.ai.main.OnMessageChangedListener
import com.valneno.module.ai.main.model.JDAiMainMessage
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder

/**
 * The AI chat: each row shows a question and its answer as it streams in.
 */
class JDAiMainMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs), OnMessageChangedListener {

    private val messageAdapter = MessageAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = messageAdapter
    }

    fun setMessages(list: List<JDAiMainMessage>) {
        // The adapter gets its own copy of the list, but the message objects in it stay shared
        // with the caller.
        messageAdapter.submitList(list.toMutableList())
        scrollToBottom()
    }

    fun addNewMessage(msg: JDAiMainMessage) {
        messageAdapter.add(msg)
        scrollToBottom()
    }

    override fun onMessageUpdate(id: String, answer: String) = refresh(id)

    override fun onFormContentChanged(id: String, queryJson: String?) = refresh(id)

    override fun onMessageComplete(id: String?) = refresh(id)

    override fun onMessageStop(id: String?, stopType: Int) {
        // A stop for an id that has no row is ignored. Ids are compared with ==, so a null id
        // matches the first message whose id is also null.
        val message = messageAdapter.items.firstOrNull { it.id == id } ?: return
        message.connecting = false
        // An answer cut off before any text came is replaced by the reason.
        if (message.answer.isBlank()) {
            // STOP_FAIL and any other value besides STOP_USER and STOP_TIMEOUT get the failure
            // text. An answer that already has text keeps it and only leaves the thinking state.
            message.answer = when (stopType) {
                JDAiMainSseHelper.STOP_USER -> "已停止回答"
                JDAiMainSseHelper.STOP_TIMEOUT -> "思考超时，再试一次吧"
                else -> "回答失败，请重试"
            }
        }
        refresh(id)
    }

    override fun onMessageError(id: String, throwable: Throwable) = refresh(id)

    private fun refresh(id: String?) {
        // When no row has this id, index is -1 and nothing is redrawn or scrolled.
        val index = messageAdapter.items.indexOfFirst { it.id == id }
        if (index >= 0) {
            messageAdapter.notifyItemChanged(index)
            scrollToBottom()
        }
    }

    private fun scrollToBottom() {
        // This is skipped on an empty list, where the last position would be -1.
        if (messageAdapter.itemCount > 0) {
            scrollToPosition(messageAdapter.itemCount - 1)
        }
    }

    private class MessageAdapter : BaseSingleTypeAdapter<JDAiMainMessage, JdAiMainItemMessageBinding>() {
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdAiMainItemMessageBinding,
            data: JDAiMainMessage,
            position: Int
        ) {
            // A blank query hides the question line and leaves only the answer.
            binding.queryView.visibility = if (data.query.isBlank()) View.GONE else View.VISIBLE
            binding.queryView.text = data.query
            // While connecting is true the placeholder hides the answer, so the stored answer or
            // stop reason shows only after onMessageStop clears the flag.
            binding.answerView.text = if (data.connecting) "思考中…" else data.answer
        }
    }
}
