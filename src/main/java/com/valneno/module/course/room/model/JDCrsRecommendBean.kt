/*
 * Nullable recommendation fields; the text fields default to null and showTime to 0.
 */
package com.valneno.module.course.room.model

data class JDCrsRecommendBean(
    val recommendBody: String? = null,
    val recommendLink: String? = null,
    val recommendTitle: String? = null,
    val showTime: Long? =0
)
