/*
 * One homework image, with its page number, URL and cover URL.
 */
package com.valneno.smileback.module.course.model

data class JDImage(
    val cover_url: String?,
    val page_no: Int,
    val url: String?
)
