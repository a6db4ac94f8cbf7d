/*
 * Fetches live data via the view model's repository, returning its nullable result unchanged.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseUniLiveData

suspend fun JDCourseMainViewModel.getUniDataUniLiveApi(): JDCourseUniLiveData? {
    return repository.uniLive()
}
