/*
 * Success handler that passes a loaded content list to the item view for its tab.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.adapter.JDCourseMainExploreProfessionalContentItemView
import com.valneno.module.course.main.model.JDCourseMainListUniCateGoryData
import com.valneno.module.course.main.model.JDCourseUniProfessionalData

internal class ExploreContentSuccess(
    private val itemView: JDCourseMainExploreProfessionalContentItemView,
    private val tab: JDCourseMainListUniCateGoryData,
) : (List<JDCourseUniProfessionalData>?) -> Unit {

    override fun invoke(list: List<JDCourseUniProfessionalData>?) {
        // A null list leaves the view unchanged, while a failure clears it to an empty list.
        if (list != null) {
            itemView.changeUI(list, tab)
        }
    }

}
