/*
 * Holds a nullable title and consultant list, both defaulting to null.
 */
package com.valneno.module.consult.center.health_center.bean

data class JDHealthCardData(
    val title: String? = null,
    val selfSupportConsultants: List<JDHealthSelfSupportConsultantsData>? = null
)
