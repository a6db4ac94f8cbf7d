/*
 * Read-only holder for a service window's start and end strings and a flag from the caller saying
 * whether the current time is inside that window. The init block only copies the constructor
 * arguments into the properties.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

class JDListenServiceTimeData(startTime: String?, endTime: String?, isServiceTime: Boolean) {

    /** 开始时间 */
    val startTime: String?
    /** 结束时间 */
    val endTime: String?
    /** 是否服务时间段内 */
    val isServiceTime: Boolean

    init {
        this.startTime = startTime
        this.endTime = endTime
        this.isServiceTime = isServiceTime
    }
}
