/*
 * Serializable holder pairing a display title with a nullable list of live orders.
 */
package com.valneno.smileback.user.course.model

import java.io.Serializable

/**
 * Serializable matters because the Serializable MyCourseTagBean holds this type in live_data.
 */
data class MyLiveCourseBean(
        val showTitle: String?,
        val userOrders: List<MyLiveListBean>?
) : Serializable
