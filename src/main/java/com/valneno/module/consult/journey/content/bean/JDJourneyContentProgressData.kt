/*
 * Carries study progress for one content item, with a finish flag and time needed versus time
 * studied, all nullable.
 */
package com.valneno.module.consult.journey.content.bean

data class JDJourneyContentProgressData(
    val contentId: Int? = null,
    val contentType: Int? = null,
    val currentProgress: Int? = null,
    val hasFinished: Boolean? = null,
    val needTime: Long? = null,
    val progress: Int? = null,
    val studyTime: Long? = null
)
