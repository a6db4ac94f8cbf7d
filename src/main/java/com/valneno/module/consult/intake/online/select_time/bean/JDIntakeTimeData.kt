/*
 * Bookable days plus a fully-booked flag, both nullable and without defaults.
 */
package com.valneno.module.consult.intake.online.select_time.bean

data class JDIntakeTimeData(
    /**
     * 日期列表
     */
    val dayList: List<JDIntakeTimeDay>?,
    /**
     * 是否已约满
     */
    val full: Boolean?
)
