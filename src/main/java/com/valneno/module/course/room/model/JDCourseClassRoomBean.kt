/*
 * Groups message list data with the schedule, course, recommendation, study time and points
 * sections into one classroom model.
 */
package com.valneno.module.course.room.model

/**
 * studyTime and mineIntegral have no defaults, so every constructor call must pass them; the var
 * sections can be swapped after creation.
 */
data class JDCourseClassRoomBean(
    //查询消息传参
    val first: Boolean? = false,
    val list: List<JDClassMsgItemBean>? = null,
    val unReadCount: Int? = 0,
    val his: Boolean? = false,
    //是否是默认
    val def: Boolean? = false,
    val mrJianAvatar: String? = null,
    val mrJianNickname: String? = null,
    var schedule: JDClassSchedulesBean? = null,
    var special: JDClassSpecialBean? = null,
    var normal: JDClassNormalBean? = null,
    var recommend: JDClassRecommendBean? = null,
    var studyTime: JDClassStudyTimeData?,
    var mineIntegral: JDClassIntegralData?
)
