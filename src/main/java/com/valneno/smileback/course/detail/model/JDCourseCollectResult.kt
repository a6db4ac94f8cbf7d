/*
 * Carries whether a collect request succeeded, read through isSuccess().
 */
package com.valneno.smileback.course.detail.model

data class JDCourseCollectResult(
    @JvmField val isSuccess: Boolean
) {
    fun isSuccess() = isSuccess
}
