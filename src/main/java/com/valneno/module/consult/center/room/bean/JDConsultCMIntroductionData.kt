/*
 * Immutable display fields for an introduction card, all nullable with null defaults.
 */
package com.valneno.module.consult.center.room.bean

data class JDConsultCMIntroductionData(
    val cmImage: String? = null,
    val cmName: String? = null,
    val title: String? = null,
    val description: String? = null,
    val contactLink: String? = null
)
