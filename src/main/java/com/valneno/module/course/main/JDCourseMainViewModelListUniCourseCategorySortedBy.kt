/*
 * Comparator for sorting course lists, for example with sortedWith.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseMainCourseData

// Orders courses by ascending stage code
class JDCourseMainViewModelListUniCourseCategorySortedBy : Comparator<JDCourseMainCourseData.Course> {
    override fun compare(o1: JDCourseMainCourseData.Course, o2: JDCourseMainCourseData.Course): Int {
        // compareValues ranks a null code before a non-null one and otherwise uses the codes'
        // natural order.
        return compareValues(o1.stage_code, o2.stage_code)
    }
}
