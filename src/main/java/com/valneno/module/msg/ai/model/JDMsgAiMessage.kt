/*
 * Represents one chat entry, a query and its answer, combining server fields with local display
 * state. The mutable fields (id, conversation_id, answer, feedback, created_at) can be updated in
 * place after the object is created.
 */
package com.valneno.module.msg.ai.model

class JDMsgAiMessage(
    var id: String? = null,
    var conversation_id: String? = null,
    val parent_message_id: String? = null,

    val query: String? = null,
    var answer: String? = null,

    var feedback: Feedback? = null,

    var created_at: Long = 0,

    val status: String? = null,
    val inputs: Input? = null,
) {

    class Feedback(
        val rating: String?
    )

    class Input(
        private val is_show: String? = null,
    ) {
        fun is_show(): String? {
            return is_show
        }
    }

    /**
     * All three flags start false and change only through setHello, setConnecting and setStop.
     */
    private var isHello = false
    private var isConnecting = false
    private var isStop = false

    var showTime = false

    fun isHello(): Boolean {
        return isHello
    }

    fun setHello(isHello: Boolean) {
        this.isHello = isHello
    }

    fun isConnecting(): Boolean {
        return isConnecting
    }

    fun setConnecting(isConnecting: Boolean) {
        this.isConnecting = isConnecting
    }

    fun isStop(): Boolean {
        return isStop
    }

    fun setStop(isStop: Boolean) {
        this.isStop = isStop
    }

    fun hasAnswer(): Boolean {
        // An empty answer counts the same as a null answer.
        return !answer.isNullOrEmpty()
    }

    fun isHideQuery(): Boolean {
        // The query is hidden only when inputs.is_show is exactly "0". Missing inputs or any other
        // value keep it shown.
        return inputs?.is_show() == "0"
    }

    /**
     * A message with no feedback is neither liked nor disliked.
     */
    fun isLike(): Boolean {
        return feedback?.rating == "like"
    }

    fun isDislike(): Boolean {
        return feedback?.rating == "dislike"
    }

}
