/*
 * Describes one attached image page: the full url, a cover_url, and its page_no position.
 */
package com.valneno.smileback.course.detail.model

data class JDImage(
    val cover_url: String?,
    val page_no: Int,
    val url: String?
)
