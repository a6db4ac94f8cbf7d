package com.valneno.module.course.detail.bean

/**
 * 课程详情-订单内容-课程任务
 */
data class JDCourseBuyAfterTask(val tips: String?, val list: List<JDCourseBuyAfterTaskListData>? = null)
