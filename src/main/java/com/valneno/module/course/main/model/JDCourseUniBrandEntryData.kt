/*
 * Carries an optional image string and link string, both null when absent.
 */
package com.valneno.module.course.main.model

data class JDCourseUniBrandEntryData(
    val image: String? = null,
    val link: String? = null
)
