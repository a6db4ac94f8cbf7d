/*
 * Nullable fields for one column entry: id, cover, duration and titles.
 */
package com.valneno.module.consult.detail.bean

data class ConsultantDetailColumnItem(
    val contentId: String? = null,
    val cover: String? = null,
    val duration: Long? = null,
    val title: String? = null,
    val subTitle: String? = null
)
