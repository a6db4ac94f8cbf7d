/*
 * Describes one journey step by journey, map and step ids, a name, and integer status and type
 * codes, all nullable.
 */
package com.valneno.module.consult.journey.step.bean

data class JDJourneyStepListEntity(
    val journeyId: String? = null,
    val mapId: String? = null,
    val status: Int? = null,
    val stepId: String? = null,
    val stepName: String? = null,
    val stepType: Int? = null
)
