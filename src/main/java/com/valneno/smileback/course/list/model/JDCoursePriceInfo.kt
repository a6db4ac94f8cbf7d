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
    /** Image shown before the price, with its size in px (cards scale it to their line height). */
    val price_img: String? = null,
    val price_img_width: Int? = null,
    val price_img_height: Int? = null,
)
