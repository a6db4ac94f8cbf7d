/*
 * Holds whether the course is marked favourite, read through getFavourite().
 */
package com.valneno.smileback.course.detail.model

data class JDCourseCollectStatus(
    @JvmField val favourite: Boolean
) {
    fun getFavourite() = favourite
}
