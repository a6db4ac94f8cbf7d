/*
 * Feedback entry where link and title may be null but image may not.
 */
package com.valneno.module.course.recommend.model

data class FeedBackInfo(
    val link: String?,
    val title: String?,
    val image: String,
)
