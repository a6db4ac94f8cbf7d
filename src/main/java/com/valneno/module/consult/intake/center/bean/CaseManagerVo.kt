/*
 * Holds a case manager's id, image, name and greeting, all optional.
 */
package com.valneno.module.consult.intake.center.bean

data class CaseManagerVo(
    val cmId: String? = null,
    val cmImage: String? = null,
    val greetings: String? = null,
    val cmName: String? = null,
)
