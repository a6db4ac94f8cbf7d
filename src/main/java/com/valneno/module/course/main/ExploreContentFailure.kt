/*
 * Failure handler for a tab's explore content load: any error redraws that tab's item view with an
 * empty list, which clears its content.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.adapter.JDCourseMainExploreProfessionalContentItemView
import com.valneno.module.course.main.model.JDCourseMainListUniCateGoryData

internal class ExploreContentFailure(
    private val itemView: JDCourseMainExploreProfessionalContentItemView,
    private val tab: JDCourseMainListUniCateGoryData,
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        itemView.changeUI(listOf(), tab)
    }

}
