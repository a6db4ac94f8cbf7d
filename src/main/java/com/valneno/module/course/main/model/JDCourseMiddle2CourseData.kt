/*
 * Holds the school list and the selected school, with a per-school cache of a status code and the
 * tab data shown for it. Entries are keyed by schoolKey, and the map is created lazily on first
 * access.
 */
package com.valneno.module.course.main.model

/**
 * 层级0: 数据
 * 层级0: 包括搜索区选中状态
 */
class JDCourseMiddle2CourseData(var subtitle: String?, var schools: List<JDCourseMiddle2CourseItemData>?) {

    private var caches: MutableMap<String?, Pair<Int, List<JDCourseMiddleCourseTab2Data>?>>? = null

    private fun getCaches(): MutableMap<String?, Pair<Int, List<JDCourseMiddleCourseTab2Data>?>> {
        if (caches == null) {
            caches = mutableMapOf()
        }
        return caches!!
    }

    /**
     * 获取选择的课程缓存
     */
    fun getMiddle2CacheCourse(tab1: JDCourseMiddle2CourseItemData?): Pair<Int, List<JDCourseMiddleCourseTab2Data>?>? {
        // A null tab1 and a null schoolKey both map to the null key, so they share one cache
        // entry.
        val key = tab1?.schoolKey
        return getCaches()[key]
    }

    /**
     * 设置选择的课程缓存
     */
    fun setMiddle2CacheCourse(
        tab1: JDCourseMiddle2CourseItemData?,
        status: Int,
        courses: List<JDCourseMiddleCourseTab2Data>?
    ) {
        val key = tab1?.schoolKey
        // Replaces any earlier entry for the same key, and status is stored as given.
        getCaches()[key] = Pair(status, courses)
    }

    /**
     * 课程层级1内容数据
     */
    class JDCourseMiddle2CourseItemData(
        var schoolKeyCode: Int,
        var schoolKey: String?
    )

    /**
     * 当前选中的课程层级1内容
     */
    var selectSchool: JDCourseMiddle2CourseItemData? = null

}
