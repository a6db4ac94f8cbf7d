package com.valneno.module.course.detail.bean

/**
 * 课程详情-订单内容-课程任务的点击事件
 */
class JDCourseBuyAfterTaskEventData
