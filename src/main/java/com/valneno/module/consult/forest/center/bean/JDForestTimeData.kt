package com.valneno.module.consult.forest.center.bean

/**
 * 森林-预约时间选择页-获取可预约时间结果
 */
data class JDForestTimeData(
    /**
     * 时间信息
     */
    val dayList: List<JDForestTimeDay>?,
    /**
     * 是否已满
     */
    val full: Boolean?,
)
