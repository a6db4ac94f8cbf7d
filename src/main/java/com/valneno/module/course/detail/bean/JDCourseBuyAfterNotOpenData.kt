package com.valneno.module.course.detail.bean

import com.valneno.smileback.course.detail.model.JDCatalogue

/**
 * 课程详情-订单内容-还没开课数据
 */
data class JDCourseBuyAfterNotOpenData(var taskList: List<JDCourseBuyAfterTaskListData>? = null, var trialList: List<JDCatalogue>? = null)
