package com.valneno.module.course.room.model

//class_schedule
data class JDClassScheduleItem(
    val body: String? = null,
    val color: String? = null,
    val id: String? = null,
    val link: String? = null,
    val reTime: String? = null,
    val scheduleId: String? = null,
    val status: Int? = 0,
    val title: String? = null,
    val type: Int? = 0,
    val apiFlg: Int? = 0)
