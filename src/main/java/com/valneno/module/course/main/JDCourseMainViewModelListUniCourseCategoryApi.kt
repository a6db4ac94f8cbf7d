/*
 * Forwards source and schoolKey, nulls included, to the repository's course category listing; the
 * result may be null.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseMainCourseData

suspend fun JDCourseMainViewModel.listUniCourseCategoryApi(
    source: String?,
    schoolKey: Int?
): List<JDCourseMainCourseData.Course>? {
    return repository.listUniCourseCategory(source, schoolKey)
}
