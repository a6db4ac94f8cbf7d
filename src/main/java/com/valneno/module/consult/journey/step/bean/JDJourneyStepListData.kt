/*
 * Holds an optional list of journey steps and a map name, both null by default.
 */
package com.valneno.module.consult.journey.step.bean

data class JDJourneyStepListData(
    val list: List<JDJourneyStepListEntity>? = null,
    val mapName: String? = null
)
