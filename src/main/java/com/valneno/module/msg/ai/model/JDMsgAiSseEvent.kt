/*
 * Models the events of a chat stream as a sealed hierarchy. Start marks the stream opening and
 * Error carries a Throwable. Data carries one parsed event with its event name, ids, creation
 * time, answer text and an optional status object. The companion constants name the event strings
 * that Data.event can be compared against.
 */
package com.valneno.module.msg.ai.model

sealed class JDMsgAiSseEvent {

    class Start : JDMsgAiSseEvent()

    class Error(val error: Throwable) : JDMsgAiSseEvent()

    class Data(
        val event: String? = null,
        val task_id: String? = null,
        val id: String? = null,
        val conversation_id: String? = null,
        val created_at: Long = 0,
        var answer: String? = null,
        val data: Data? = null,
    ) : JDMsgAiSseEvent() {

        /**
         * Returns true only when data is present and its isStop reports true, so an event without
         * data never counts as stopped.
         */
        fun isStop(): Boolean {
            return data?.isStop() == true
        }

        class Data(
            val status: String
        ) {
            /**
             * The comparison is exact and case-sensitive, so only "stopped" matches.
             */
            fun isStop(): Boolean {
                return status == "stopped"
            }
        }

    }

    companion object {
        const val EVENT_WORKFLOW_STARTED = "workflow_started"
        const val EVENT_MESSAGE = "message"
        const val EVENT_MESSAGE_END = "message_end"
        const val EVENT_WORKFLOW_FINISHED = "workflow_finished"
    }

}
