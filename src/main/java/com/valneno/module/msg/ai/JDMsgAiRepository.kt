/*
 * Exposes the chat-agent HTTP endpoints as suspend calls. Each method posts a parameter map to a
 * fixed path through ApiS.post and returns the result of data() on the response, typed with a
 * model class from this package. The object holds no state, so the calls can run in any order. The
 * three public feedback methods all go through one private helper and differ only in the rating
 * string they send.
 */
package com.valneno.module.msg.ai

import com.valneno.module.msg.ai.model.JDMsgAiABTestData
import com.valneno.module.msg.ai.model.JDMsgAiConversationData
import com.valneno.module.msg.ai.model.JDMsgAiInfo
import com.valneno.module.msg.ai.model.JDMsgAiInfoData
import com.valneno.module.msg.ai.model.JDMsgAiMessageData
import com.valneno.smileback.net.ApiS

object JDMsgAiRepository {

    /**
     * AB测试
     *
     */
    suspend fun abTest(): JDMsgAiABTestData {
        // The split id is fixed, so every call asks about the same experiment. The returned
        // resultCode is then read through oldVersion or newVersion.
        return ApiS.post(
            "/tag/api/split/info",
            JDMsgAiABTestData::class.java,
            mapOf("splitId" to "AIcounselorassistant"),
            null,
            null
        ).data()
    }

    // ==========================================
    // 智能体信息
    // ==========================================

    suspend fun info(channel: String?): JDMsgAiInfo? {
        val data = ApiS.post(
            "/gapi/v1/chat/agent/info",
            JDMsgAiInfoData::class.java,
            mapOf("channel" to channel),
            null,
            null
        ).data()
        // Only the inner info is returned, so a response without info gives null rather than an
        // empty wrapper.
        return data.info
    }

    // ==========================================
    // 会话
    // ==========================================

    suspend fun conversations(
        channel: String?,
        limit: Int = 1
    ): JDMsgAiConversationData {
        // limit defaults to 1, so a call without it asks for a single conversation. has_more in
        // the result tells whether further conversations exist.
        return ApiS.post(
            "/gapi/v1/chat/conversations",
            JDMsgAiConversationData::class.java,
            mapOf("channel" to channel, "limit" to limit),
            null,
            null
        ).data()
    }

    /**
     * Every argument goes into the map even when it is null. When no limit is given, a page of up
     * to 5 messages is requested.
     */
    suspend fun messages(
        channel: String?,
        conversationId: String?,
        firstId: String? = null,
        limit: Int = 5
    ): JDMsgAiMessageData {
        return ApiS.post(
            "/gapi/v1/chat/messages",
            JDMsgAiMessageData::class.java,
            mapOf(
                "channel" to channel,
                "conversation_id" to conversationId,
                "first_id" to firstId,
                "limit" to limit
            ),
            null,
            null
        ).data()
    }

    // ==========================================
    // 评价
    // ==========================================

    suspend fun feedbackLike(channel: String?, messageId: String?) {
        feedback(channel, messageId, "like")
    }

    suspend fun feedbackDislike(channel: String?, messageId: String?) {
        feedback(channel, messageId, "dislike")
    }

    suspend fun feedbackBack(channel: String?, messageId: String?) {
        feedback(channel, messageId, "back")
    }

    /**
     * The message id is part of the path, not the map. The rating strings "like" and "dislike" are
     * the same ones that JDMsgAiMessage.isLike and isDislike compare against. The response is
     * typed as Unit and nothing is returned to the caller.
     */
    private suspend fun feedback(channel: String?, messageId: String?, rating: String?) {
        ApiS.post(
            "/gapi/v1/chat/messages/${messageId}/feedbacks",
            Unit::class.java,
            mapOf("channel" to channel, "rating" to rating),
            null,
            null
        ).data()
    }

}
