package com.valneno.module.ai.main.model

/**
 * What JDAiMainSseHelper makes of the event stream of one question.
 */
sealed class JDAiMainSseEvent {

    class Start : JDAiMainSseEvent()

    /**
     * The server stopped the answer at the user's request.
     */
    class Stop : JDAiMainSseEvent()

    /**
     * answer is the whole text so far; queryJson the form block of this part, if any.
     */
    class Update(val id: String?, val answer: String, val queryJson: String?) : JDAiMainSseEvent()

    class WorkStarted(val taskId: String?, val conversationId: String, val createdAt: Long) : JDAiMainSseEvent()

    class Error(val throwable: Throwable) : JDAiMainSseEvent()
}
