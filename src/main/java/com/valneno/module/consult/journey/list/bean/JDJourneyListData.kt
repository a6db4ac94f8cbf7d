/*
 * Payload of the journey list call; list may be null.
 */
package com.valneno.module.consult.journey.list.bean

data class JDJourneyListData(
    val list: List<JDJourneyListEntity>? = null,
)
