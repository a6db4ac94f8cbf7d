/*
 * Keys listened content by journey, map, step and content ids, and its mutable finish flag starts
 * false.
 */
package com.valneno.module.consult.journey.content.bean

data class JDJourneyListenExtraInfo(
    val journeyId: String? = null,
    val mapId: String? = null,
    val stepId: String? = null,
    val contentId: String? = null,
    val contentType: Int? = null,
    var finish: Boolean = false,
)
