/*
 * Carries a single optional link string, null by default.
 */
package com.valneno.module.course.main.model

data class JDCourseUniButtons(val link: String? = null)
