/*
 * Holds tab badge data; every field is nullable with non-null defaults.
 */
package com.valneno.module.course.room.model

data class JDCourseClassRoomTabBadgeBean(
    var show_dot: Boolean? = false, // 是否显示小圆点
    var event_name: String? = "", // 小红点事件名称
    var learn_plan_cnt: Int? = 0 // 学习计划数
)
