/*
 * Holds one bookable slot as epoch milliseconds plus the id used to confirm it. format fills the
 * HH:mm strings through DateUtils, and JDForestTimeDay sets today to its owning day. equals,
 * hashCode and toString use every field but today, since day and interval refer to each other.
 */
package com.valneno.module.consult.forest.center.bean

import com.open.qskit.utils.DateUtils

/**
 * 森林-预约时间选择页-获取可预约时间结果-timeList
 */
data class JDForestTimeDayInterval(
    /**
     * 区间开始时间
     */
    val startAt: Long?,
    /**
     * 区间结束时间
     */
    val endAt: Long?,
    /**
     * 进行预约确认时需要此参数
     */
    val id: String?,
    var startFormat: String?,
    var endFormat: String?,
    // 指向所属的日期对象
    var today: JDForestTimeDay?,
) {

    /**
     * start endtime format
     */
    fun format() {
        startFormat = DateUtils.mill2HHmmBJ(startAt)
        endFormat = DateUtils.mill2HHmmBJ(endAt)
    }

    // today is left out below, since the day object also refers back to its intervals
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JDForestTimeDayInterval) return false
        return startAt == other.startAt && endAt == other.endAt && id == other.id &&
            startFormat == other.startFormat && endFormat == other.endFormat
    }

    /**
     * Hashes the same five fields equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int = listOf(startAt, endAt, id, startFormat, endFormat).hashCode()

    override fun toString(): String =
        "JDForestTimeDayInterval(startAt=$startAt, endAt=$endAt, id=$id, startFormat=$startFormat, endFormat=$endFormat)"
}
