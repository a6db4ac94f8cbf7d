/*
 * Requests the page's A/B test data from the view model's repository, which may return null.
 */
package com.valneno.module.course.main

import com.valneno.module.search.bean.JDMainABTestData

suspend fun JDCourseMainViewModel.refreshPageAbTest(): JDMainABTestData? {
    return repository.abTest()
}
