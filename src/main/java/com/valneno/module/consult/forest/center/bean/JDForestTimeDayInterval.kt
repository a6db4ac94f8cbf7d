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
        // Called from formatTimes for each interval. startAt and endAt are epoch milliseconds, as
        // compared there.
        startFormat = DateUtils.mill2HHmmBJ(startAt)
        endFormat = DateUtils.mill2HHmmBJ(endAt)
    }
}
