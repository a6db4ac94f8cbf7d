package com.valneno.smileback.course.list.model

/**
 * All text fields may be null, so callers must handle their absence.
 */
data class JDCoursePriceInfo(
    val price: String?,
    val default_text: String?,
    val type: Int,
    val default_suffix: String?,
    val remark_text: String?,
)
