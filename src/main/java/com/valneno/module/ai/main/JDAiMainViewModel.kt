/*
 * Loads the channel's agent info, the id of its first listed conversation, and up to 20 of that
 * conversation's messages mapped into chat messages. All three steps run in one execute block
 * whose result goes to historyLiveData. info and conversationId stay readable afterwards for the
 * screen.
 */
package com.valneno.module.ai.main

import androidx.lifecycle.ViewModel
import com.valneno.module.ai.main.model.JDAiMainMessage
import com.valneno.module.msg.ai.JDMsgAiRepository
import com.valneno.module.msg.ai.model.JDMsgAiInfo
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

/**
 * The agent of one channel and its latest conversation, which the chat screen continues.
 */
class JDAiMainViewModel : ViewModel() {

    var info: JDMsgAiInfo? = null
        private set

    /**
     * Empty until a conversation exists; the first answer then creates one.
     */
    var conversationId: String = ""
        private set

    val historyLiveData = UiStateLiveData<List<JDAiMainMessage>>()

    fun load(channel: String) {
        execute(this, historyLiveData) {
            info = JDMsgAiRepository.info(channel)
            // A null or empty list, or a null id, leaves conversationId empty.
            conversationId = JDMsgAiRepository.conversations(channel).data?.firstOrNull()?.id.orEmpty()
            if (conversationId.isEmpty()) {
                // With no conversation, the history is empty and no messages request is made.
                emptyList()
            } else {
                // Each message is mapped into a JDAiMainMessage that keeps its answer, feedback
                // and time; a message flagged by isHideQuery gets an empty query.
                JDMsgAiRepository.messages(channel, conversationId, limit = 20).data.orEmpty().map {
                    JDAiMainMessage(
                        it.id, it.conversation_id, it.parent_message_id,
                        if (it.isHideQuery()) "" else it.query.orEmpty(), it.answer, it.feedback, it.created_at
                    )
                }
            }
        }
    }
}
