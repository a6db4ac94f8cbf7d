/*
 * Holds an optional title and an optional list of content strings for a psychological section.
 */
package com.valneno.module.consult.center.health_center.bean

data class JDPsychologicalDescData(val psychologicalTitle: String? = null,
                                   val psychologicalContent: List<String>? = null)
