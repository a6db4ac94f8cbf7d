package com.valneno.smileback.schedule.model

/**
 * Both fields start null and stay null unless assigned.
 */
class JDScheduleTopNoticeData {
    var todo: JDUserTaskInfo? = null
    var boxDetail: JDBoxDetailEntity? = null
}
