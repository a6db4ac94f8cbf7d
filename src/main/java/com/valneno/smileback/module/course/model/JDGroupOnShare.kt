/*
 * Group-buy share text and image; id is typed Any.
 */
package com.valneno.smileback.module.course.model

data class JDGroupOnShare(
        val content: String?,
        val groupon_id: Int,
        val id: Any,
        val image_url: String,
        val title: String
)
