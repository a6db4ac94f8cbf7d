package com.valneno.module.course.room.model

//课表记录
data class JDClassScheduleItemBean(val date: String? = null,
                                   val more: Boolean,
                                   var schedules: List<JDClassScheduleItem>? = null,
                                   val today: Boolean,
                                   var dark: Boolean? = false,//不可选点
                                   var crsRecommend: JDCrsRecommendBean? = null)
