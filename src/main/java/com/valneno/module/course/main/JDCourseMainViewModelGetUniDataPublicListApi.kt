/*
 * Loads the public course list via the view model's repository, passing 1.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseUniPublicListData

suspend fun JDCourseMainViewModel.getUniDataPublicListApi(): JDCourseUniPublicListData? {
    return repository.publicList(1)
}
