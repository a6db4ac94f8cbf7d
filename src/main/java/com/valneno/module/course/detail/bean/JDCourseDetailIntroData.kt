package com.valneno.module.course.detail.bean

import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseSharing
import com.valneno.smileback.course.detail.model.JDIntroInfo

/**
 * 介绍页面数据
 */
data class JDCourseDetailIntroData(
    val course_cover_list: List<JDCourseBaseInfo.Banner>?, // 轮播图
    var course_intros: List<JDIntroInfo>? = null, // 课程介绍
    val sharing_info: JDCourseSharing?, // 分享图片
    val purchase_num: Int, // 学员
    val title: String?, // 标题
    val chapter_count: Int, // 章节
    var has_collect: Boolean? = false, // 是否收藏
    val course_service: JDCourseBaseInfo.JDCourseServiceData? = null //课程服务文案
)
