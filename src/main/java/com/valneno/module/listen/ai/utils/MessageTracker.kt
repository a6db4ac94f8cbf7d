/*
 * Parses JSON subtitle messages, keeps only those of type 10000 whose sender starts with "ai", and
 * tries to pair each new message with an earlier one from the same roundId. processMessage parses
 * the message, storeMessage adds it to a per-roundId list kept sorted by audioTimestamp, and
 * processCurrentMessage tries a strict match before a relaxed one. The matchers read those lists,
 * and lastIdentifiedPair holds the last returned pair so the same pair is not returned twice in a
 * row. Lists grow until clearRoundData or clearAllData removes them.
 */
package com.valneno.module.listen.ai.utils

import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class MessageTracker {

    // 存储每个roundId下的所有消息，按audioTimestamp排序
    private val messagesByRoundId = ConcurrentHashMap<String, MutableList<SubtitleMessage>>()

    // 上一次匹配出的消息对，用于判断是否重复
    private var lastIdentifiedPair: Pair<SubtitleMessage, SubtitleMessage>? = null

    /**
     * Equality is structural over all nine fields, so two messages with identical content count as
     * the same message. This matters for the self-exclusion checks and for the repeat-pair test in
     * processMessage.
     */
    data class SubtitleMessage(
        val text: String,
        val startTime: String,
        val endTime: String,
        val startTimeMs: Long,
        val endTimeMs: Long,
        val end: Boolean,
        val roundId: String,
        val audioTimestamp: Long,
        val sender: String // sender字段用于过滤和调试
    )

    /**
     * 接收JSON消息字符串，解析并尝试配对
     * 仅处理type为10000且sender以"ai"开头的消息
     */
    fun processMessage(jsonString: String): Pair<SubtitleMessage, SubtitleMessage>? {
        /**
         * Any parse failure, such as malformed JSON, a missing key or a value of the wrong type,
         * lands in the catch below. In that case the method returns null and nothing is stored.
         */
        try {
            LogUtils.d("MessageTracker: 开始处理消息: $jsonString")

            val json = JSONObject(jsonString)

            // 检查类型是否为10000
            if (!json.has("type") || json.getInt("type") != 10000) {
                LogUtils.d("MessageTracker: 忽略非类型10000的消息")
                return null
            }

            // getString, getJSONObject, getLong and getBoolean throw when the key is absent. A
            // message that lacks any of these fields is therefore dropped through the catch.
            val sender = json.getString("sender")
            val payload = json.getJSONObject("payload")

            val text = payload.getString("text")
            val startTime = payload.getString("start_time")
            val endTime = payload.getString("end_time")
            val startTimeMs = payload.getLong("start_time_ms")
            val endTimeMs = payload.getLong("end_time_ms")
            val end = payload.getBoolean("end")
            val roundId = payload.getString("roundid")
            val audioTimestamp = payload.getLong("audio_timestamp")

            val message = SubtitleMessage(
                text, startTime, endTime, startTimeMs, endTimeMs, end,
                roundId, audioTimestamp, sender
            )

            LogUtils.d("MessageTracker: 解析得到消息: sender=${message.sender}, end=${message.end}, roundId=${message.roundId}, text=${message.text}")

            // 只处理sender以"ai"开头的消息
            if (!message.sender.startsWith("ai")) {
                LogUtils.d("MessageTracker: 忽略非AI发送的消息")
                return null
            }

            // 存储消息
            storeMessage(message)

            // 打印该roundId下所有存储的消息
            logStoredMessages(message.roundId)

            // 尝试找到匹配的消息对
            val currentPair = processCurrentMessage(message)
            // Only the most recently returned pair is remembered. If (A,B), then (C,D), then (A,B)
            // are matched, all three are returned; a pair is suppressed only when it directly
            // repeats the previous one.
            if (currentPair != null) {
                LogUtils.d("MessageTracker: 找到匹配的消息对: first=${currentPair.first.text}, second=${currentPair.second.text}")

                // 检查是否与上一次成功匹配的消息对重复
                if (currentPair != lastIdentifiedPair) {
                    lastIdentifiedPair = currentPair
                    return currentPair
                } else {
                    LogUtils.d("MessageTracker: 匹配的消息对与上一次相同，忽略")
                }
            } else {
                LogUtils.d("MessageTracker: 未找到匹配的消息对")
            }

        } catch (e: Exception) {
            LogUtils.e("MessageTracker: 解析消息异常: ${e.message}")
            e.printStackTrace()
        }

        return null
    }

    /**
     * 存储消息到内部数据结构
     */
    private fun storeMessage(message: SubtitleMessage) {
        // The message is appended and the list is re-sorted by audioTimestamp. sortBy is stable,
        // so messages with equal timestamps keep their arrival order. Every matcher scans in this
        // order, so the candidate with the earliest timestamp wins.
        val roundId = message.roundId

        if (!messagesByRoundId.containsKey(roundId)) {
            messagesByRoundId[roundId] = mutableListOf()
            LogUtils.d("MessageTracker: 创建新的roundId=${roundId}存储列表")
        }

        messagesByRoundId[roundId]?.add(message)
        LogUtils.d("MessageTracker: 存储消息至roundId=$roundId, 当前消息数=${messagesByRoundId[roundId]?.size}")

        // 按audioTimestamp排序
        messagesByRoundId[roundId]?.sortBy { it.audioTimestamp }
    }

    /**
     * 打印存储的消息列表（调试用）
     */
    private fun logStoredMessages(roundId: String) {
        val messages = messagesByRoundId[roundId]
        if (messages == null || messages.isEmpty()) {
            LogUtils.d("MessageTracker: roundId=${roundId}的存储消息列表为空")
            return
        }

        LogUtils.d("MessageTracker: roundId=${roundId}的存储消息列表:")
        messages.forEachIndexed { index, message ->
            LogUtils.d("  [$index] sender=${message.sender}, end=${message.end}, " +
                    "startTimeMs=${message.startTimeMs}, endTimeMs=${message.endTimeMs}, " +
                    "text=${message.text}")
        }
    }

    /**
     * 处理当前消息，尝试匹配
     */
    private fun processCurrentMessage(currentMessage: SubtitleMessage): Pair<SubtitleMessage, SubtitleMessage>? {
        // An end=true message uses the true-end matcher and any other message uses the partial
        // matcher. If the chosen matcher finds nothing, control falls through to the relaxed
        // matcher.
        if (currentMessage.end) {
            val trueEndMessage = currentMessage
            val matchedPair = findMatchingPairWithTrueEnd(trueEndMessage)
            if (matchedPair != null) {
                return matchedPair
            }
        } else {
            val matchedPair = findMatchingPairWithoutTrueEnd(currentMessage)
            if (matchedPair != null) {
                return matchedPair
            }
        }

        // 如果完全匹配失败，尝试放宽条件
        LogUtils.d("MessageTracker: 完全匹配失败，尝试宽松匹配")
        return findMatchingPairRelaxed(currentMessage)
    }

    /**
     * 当有end=true的消息到来时，寻找startTimeMs相同的end=false的消息
     */
    private fun findMatchingPairWithTrueEnd(trueEndMessage: SubtitleMessage): Pair<SubtitleMessage, SubtitleMessage>? {
        // The current message is already in the list, but it has end=true, so the end check skips
        // it without needing a self-comparison. Example: a stored message (start 1000, end 1500,
        // end=false, "Hel") and an arriving one (start 1000, end 2000, end=true, "Hello") give the
        // pair (stored, arriving).
        val roundId = trueEndMessage.roundId
        val messages = messagesByRoundId[roundId] ?: return null

        LogUtils.d("MessageTracker: 尝试为end=true的消息找匹配, roundId=$roundId")

        // 遍历该roundId下的所有消息
        for (previousMessage in messages) {
            // 寻找end=false的消息
            if (!previousMessage.end && previousMessage.sender.startsWith("ai")) {
                // 开始时间相同、结束时间不同
                if (previousMessage.startTimeMs == trueEndMessage.startTimeMs &&
                    previousMessage.endTimeMs != trueEndMessage.endTimeMs &&
                    previousMessage.text != trueEndMessage.text // 内容不同
                ) {


                    LogUtils.d("MessageTracker: 找到匹配的end=false消息: ${previousMessage.text}")
                    return Pair(previousMessage, trueEndMessage)
                }
            }
        }

        LogUtils.d("MessageTracker: 没有找到匹配的end=false消息")
        return null
    }

    /**
     * 当没有end=true的消息时，处理普通消息
     */
    private fun findMatchingPairWithoutTrueEnd(currentMessage: SubtitleMessage): Pair<SubtitleMessage, SubtitleMessage>? {
        // processCurrentMessage only calls this for end=false messages, so this guard only matters
        // if the method is called from elsewhere.
        if (currentMessage.end) return null

        val roundId = currentMessage.roundId
        val messages = messagesByRoundId[roundId] ?: return null

        LogUtils.d("MessageTracker: 尝试为普通消息找匹配, roundId=$roundId")

        // 遍历该roundId下的所有消息
        for (previousMessage in messages) {
            // A match needs an earlier partial message with the same startTimeMs but a different
            // endTimeMs and different text. The earlier message comes first in the pair.
            if (previousMessage != currentMessage && // 不要匹配自己
                !previousMessage.end &&
                previousMessage.sender.startsWith("ai") &&
                previousMessage.startTimeMs == currentMessage.startTimeMs &&
                previousMessage.endTimeMs != currentMessage.endTimeMs &&
                previousMessage.text != currentMessage.text // 内容不同
            ) {


                LogUtils.d("MessageTracker: 找到匹配的消息: ${previousMessage.text}")
                return Pair(previousMessage, currentMessage)
            }
        }

        LogUtils.d("MessageTracker: 没有找到匹配的消息")
        return null
    }

    /**
     * 宽松匹配逻辑，作为最后的尝试
     */
    private fun findMatchingPairRelaxed(currentMessage: SubtitleMessage): Pair<SubtitleMessage, SubtitleMessage>? {
        // No timing match is required here. With at least two stored messages, which includes the
        // current one, the first message in timestamp order whose text differs from the current
        // text is paired with it.
        val roundId = currentMessage.roundId
        val messages = messagesByRoundId[roundId] ?: return null

        LogUtils.d("MessageTracker: 使用宽松条件尝试找匹配, roundId=$roundId")

        // 至少有两条消息时，取第一条与当前消息内容不同的消息进行匹配
        if (messages.size >= 2) {
            for (msg in messages) {
                if (msg != currentMessage && msg.text != currentMessage.text) {
                    // 确定哪个是end=false，哪个是end=true
                    return when {
                        // Ordering rules: an end=false message goes before an end=true one. When
                        // both have the same end flag, the lower audioTimestamp goes first, and on
                        // equal timestamps the current message goes first. Example: stored
                        // (end=true, ts 50) and current (end=false, ts 80) give (current, stored).
                        !msg.end && !currentMessage.end -> {
                            // 都是end=false，按时间排序
                            if (msg.audioTimestamp < currentMessage.audioTimestamp) {
                                Pair(msg, currentMessage)
                            } else {
                                Pair(currentMessage, msg)
                            }
                        }
                        !msg.end -> Pair(msg, currentMessage)
                        !currentMessage.end -> Pair(currentMessage, msg)
                        else -> {
                            // 都是end=true，按时间排序
                            if (msg.audioTimestamp < currentMessage.audioTimestamp) {
                                Pair(msg, currentMessage)
                            } else {
                                Pair(currentMessage, msg)
                            }
                        }
                    }
                }
            }
        }

        // This point is reached when fewer than two messages are stored or every stored message
        // has the same text as the current one.
        LogUtils.d("MessageTracker: 宽松条件下仍未找到匹配")
        return null
    }

    /**
     * 清空特定roundId的数据
     */
    fun clearRoundData(roundId: String) {
        LogUtils.d("MessageTracker: 清空roundId=${roundId}的所有数据")
        // lastIdentifiedPair is not reset here. A pair from the cleared round can still suppress
        // an identical pair that is formed immediately afterwards.
        messagesByRoundId.remove(roundId)
    }

    /**
     * 清空所有数据
     */
    fun clearAllData() {
        LogUtils.d("MessageTracker: 清空所有数据")
        messagesByRoundId.clear()
        // Resetting the last pair here means the first match after a full clear is always
        // returned.
        lastIdentifiedPair = null
    }
}
