/*
 * Holds counseling appointment time data as nested records, from months down to days down to
 * interval slots. Month groups DayTime entries, DayTime groups IntervalTime slots under a date,
 * and the top-level record holds the reservation flags, the status and those lists. Every
 * top-level field defaults to null, so readers must handle absent values.
 */
package com.valneno.module.consult.appointment.platform.model

/**
 * The snake_case properties are read-only, while the renew lists are var and can be replaced after
 * construction. renewSelectTimes is a MutableList, so it can also be edited in place.
 */
data class JDCounselingTimeData(
    //允许协调时间(Bool)
    val allow_coordination_time: Boolean? = null,
    //是否是第一次(Bool)
    val first_time: Boolean? = null,
    //是否展示分析时间(Bool)
    val have_intake_time: Boolean? = null,
    //预约状态(枚举)
    val reservation_status: String? = null,
    //已经预约的时间(DayTime)
    val reserved_reservation_times: List<DayTime>? = null,
    //已经预约 (Bool)
    val reserved_time: Boolean? = null,
    //可预约时间(DayTime)
    val times: List<DayTime>? = null,
    var renewTimes: List<Month>? = null,
    //已经预约的时间(IntervalTime)
    var renewReservedTimes: List<IntervalTime>? = null,
    //选择的时间
    var renewSelectTimes: MutableList<IntervalTime>? = null
) {

     //一天时间 带 日期
    data class DayTime(
        //可预约咨询次数
        val amount: Int? = null,
        //预约日期
        val date: String? = "",
        //时间段
        val times: List<IntervalTime>? = null,
        // 年
        var year: Int? = null,
        //月
        var month: Int? = null,
        //日期
        var day: Int? = null
    )

    /**
     * The formatted times, year, month, day, week and beforeDawn are var, so they can be filled in
     * after construction.
     */
    data class IntervalTime(
        //预约id
        val id: String? = null,
        //开始时间
        val started_at: Long? = null,
        //结束时间
        val ended_at: Long? = null,
        val type_id: Int? = null,
        //开始格式化时间
        var startFormat: String? = null,
        //结束格式化时间
        var endFormat: String? = null,
        //年
        var year: Int? = null,
        //月
        var month: Int? = null,
        //日期
        var day: Int? = null,
        //多周预约用的星期
        var week: String? = null,
        //凌晨预约多周
        var beforeDawn: Boolean? = null

    )

    /**
     * Unlike the other types, this one requires title, year, month and day. Each instance gets its
     * own empty dayList, and selectCount starts at zero.
     */
    data class Month(
        //月份
        val title: String,
        val year: Int,
        val month: Int,
        //日
        val day: Int,
        //获取日期
        val dayList: MutableList<DayTime> = mutableListOf(),
        //这个月已经预约几天了
        var selectCount: Int = 0
    )

}
