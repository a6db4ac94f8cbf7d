package com.valneno.smileback.schedule.model

/**
 * data 字段
 */
data class JDUserTaskData(
    val todo: JDUserTaskInfo? = null
)
