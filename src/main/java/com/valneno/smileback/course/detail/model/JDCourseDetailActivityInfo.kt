/*
 * Carries only a nullable icon string and link string.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseDetailActivityInfo(val activity_icon: String?, val activity_link: String?)
