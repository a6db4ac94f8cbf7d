/*
 * Holds one live room's details; only subscribed and status can be reassigned.
 */
package com.valneno.module.course.main.model

class JDCourseTodayLiveData(
    val liveRoomId: String?,
    val liveName: String?,
    val listImg: String?,
    val startTime: Long?,
    var subscribed: Boolean,
    var status: String?,
    val moreUrl: String?,

)
