/*
 * Holds one step's progress together with its feedback entries as a nullable list of
 * JDJourneyFeedBack. All fields default to null.
 */
package com.valneno.module.consult.journey.main.bean

/**
 * journeyId is a String here but an Int in JDJourneyFeedBack, so comparing the two needs a
 * conversion.
 */
data class JDJourneyProgressData(
    val contentId: String? = null,
    val contentType: Int? = null,
    val feedBack: List<JDJourneyFeedBack>? = null,
    val feedBackInfo: String? = null,
    val feedBackStatus: Int? = null,
    val isFirst: Boolean? = null,
    val journeyId: String? = null,
    val journeyName: String? = null,
    val mapId: String? = null,
    val status: Int? = null,
    val stepId: String? = null,
)
