/*
 * Carries an optional image, content image and link, each defaulting to null.
 */
package com.valneno.module.course.main.model

data class JDCourseOperationTrainData(
    val img: String? = null,
    val content_img: String? = null,
    val link: String? = null
)
