/*
 * Holds one entry of the post-purchase course task list, with its completion flags, id, name, type
 * code and optional detail.
 */
package com.valneno.module.course.detail.bean

/**
 * 课程详情-订单内容-课程任务列表数据
 */
data class JDCourseBuyAfterTaskListData constructor(
    val detail: JDCourseTaskDetail? = null,
    /**是否完成任务*/
    val has_finish: Boolean, val id: String?,
    val name: String?,
    /**
     * 课程任务类型
     */
    val type: Int?,
    val first_un_finish: Boolean
) {

    /**
     * Type value 99 marks the task that opens the course.
     */
    companion object {
        /**
         * 开课
         */
        const val TYPE_OPEN_COURSE = 99
    }
}
