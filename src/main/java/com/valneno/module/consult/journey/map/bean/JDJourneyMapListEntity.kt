/*
 * One map within a journey, with every field nullable and null by default.
 */
package com.valneno.module.consult.journey.map.bean

data class JDJourneyMapListEntity(
    val journeyId: String? = null,
    val mapId: String? = null,
    val mapName: String? = null,
    val status: Int? = null,
)
