/*
 * Event data carrying a key and a task-completion progress ID, either possibly null.
 */
package com.valneno.module.consult.center.room.event

data class JDRoomTaskCompleteEvent(
    val key: String?,
    /**
     * 任务完成进度ID
     */
    val progressId: String?,
)
