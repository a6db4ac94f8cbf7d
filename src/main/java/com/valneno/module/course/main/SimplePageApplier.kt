/*
 * Copies a loaded page's index into the fragment and updates the footer from the page's has-more
 * flag.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.model.CourseUniContentVo
import com.open.qskit.mvvm.core.SimpleApiPage

internal class SimplePageApplier(
    private val fragment: JDCourseMainFragment,
) : (SimpleApiPage<CourseUniContentVo>) -> Unit {

    override fun invoke(it: SimpleApiPage<CourseUniContentVo>) {
        fragment.page = it.page()
        fragment.changeFooterView(it.hasMore())
    }

}
