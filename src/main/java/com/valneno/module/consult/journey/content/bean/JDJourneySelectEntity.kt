/*
 * Holds one record tying journey, map, step and step-content ids to status, weights and
 * timestamps; all eleven fields default to null, and equality compares every one of them.
 */
package com.valneno.module.consult.journey.content.bean

data class JDJourneySelectEntity(
    val createTime: Long? = null,
    val id: String? = null,
    val journeyId: Int? = null,
    val mapId: Int? = null,
    val operateUserId: Any? = null,
    val status: Int? = null,
    val stepContent: String? = null,
    val stepContentId: Int? = null,
    val stepId: Int? = null,
    val updateTime: Long? = null,
    val weights: Int? = null
)
