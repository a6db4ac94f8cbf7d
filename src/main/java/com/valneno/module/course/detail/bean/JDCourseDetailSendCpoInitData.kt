package com.valneno.module.course.detail.bean

//弹窗基本信息cpo
data class JDCourseDetailSendCpoInitData(
    val count: Int?,
    val userCanJoin: Boolean?,//是否还有参加数目
    val crsCanJoin: Boolean?//课程推荐可以参加
)
