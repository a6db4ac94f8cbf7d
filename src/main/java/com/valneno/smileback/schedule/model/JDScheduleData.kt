package com.valneno.smileback.schedule.model

data class JDScheduleData(
    var schedules: List<JDBoxScheduleEntity>?,
    val pageSize: Int?,
    val currPage: Int?,
    val total: Int?,
    val totalPage: Int?,
    val todayHasSchedule: Boolean, // true 表示今日有安排
    var todo: JDUserTaskInfo? = null   // 表示今日任务
)
