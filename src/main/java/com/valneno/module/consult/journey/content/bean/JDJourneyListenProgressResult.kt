/*
 * Holds listen-progress values for one content item; every field defaults to null, so a value that
 * was never set reads as null rather than zero.
 */
package com.valneno.module.consult.journey.content.bean

data class  JDJourneyListenProgressResult(
        val contentId: Int? = null,
        val contentType: Int? = null,
        val currentProgress: Int? = null,
        val hasFinished: Boolean? = null,
        val needTime: Int? = null,
        val progress: Int? = null,
        val studyTime: Int? = null
)
