/*
 * Groups title, description and two lists; cmVoList alone is required and non-null.
 */
package com.valneno.module.consult.center.health_center.bean

data class JDHealthExpertData(
    val title: String? = null,
    val desc: String? = null,
    val psychologicalDesc: List<JDPsychologicalDescData>? = null,
    val cmVoList: List<JDCmVoListData>
)
