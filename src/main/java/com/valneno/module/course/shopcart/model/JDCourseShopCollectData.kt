/*
 * Holds nullable collect-order data: an availability flag, display texts and a link.
 */
package com.valneno.module.course.shopcart.model

data class JDCourseShopCollectData(
    val discount: String?,
    val can_collect_order: Boolean?,
    val next_step: String?,
    val still: String?,
    val collect_url: String?,
    val collect_text: String?,
)
