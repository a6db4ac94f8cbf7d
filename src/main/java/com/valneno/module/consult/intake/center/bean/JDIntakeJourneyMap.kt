/*
 * Holds one journey map entry with its id, journey id, integer status and title.
 */
package com.valneno.module.consult.intake.center.bean

data class JDIntakeJourneyMap(
    val id: Int? = null,
    val journeyId: Int? = null,
    val status: Int? = null,
    val title: String? = null
)
