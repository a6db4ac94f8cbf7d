/*
 * Holds a step's content list with its step, map and journey names, plus nullable last-map,
 * last-step and feedback flags that default to false.
 */
package com.valneno.module.consult.journey.content.bean

data class JDJourneyContentData(
    val list: List<JDJourneyContentEntity>? = null,
    val stepName: String? = null,
    val mapName: String? = null,
    val journeyName: String? = null,
    val mapFeedBack: String? = null,
    val isLastMap: Boolean? = false,
    val isLastStep: Boolean? = false,
    val isFeedBackMap: Boolean? = false,
)
