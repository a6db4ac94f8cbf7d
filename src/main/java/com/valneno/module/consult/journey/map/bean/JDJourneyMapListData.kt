/*
 * A journey name and its map entries, both null by default.
 */
package com.valneno.module.consult.journey.map.bean

data class JDJourneyMapListData(
    val list: MutableList<JDJourneyMapListEntity>? = null,
    val journeyName: String? = null,
)
