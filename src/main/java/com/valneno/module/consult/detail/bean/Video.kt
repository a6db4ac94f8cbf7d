/*
 * Immutable video record; every property defaults to null, so an empty instance is valid.
 */
package com.valneno.module.consult.detail.bean

data class Video(
    val id: String? = null,
    val summary: String? = null,
    val thumb_image: String? = null,
    val time: Any? = null,
    val title: String? = null,
    val type_id: Int? = null,
    val url: String? = null,
    val view_count: Int? = null,
    val vote_count: Int? = null
)
