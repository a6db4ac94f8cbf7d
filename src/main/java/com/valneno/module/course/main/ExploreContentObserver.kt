/*
 * Sets up the UI-state callback for one tab's explore content request. Success goes to
 * ExploreContentSuccess and failure goes to ExploreContentFailure. Both are bound to the same item
 * view and tab, so either outcome redraws that same tab.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.adapter.JDCourseMainExploreProfessionalContentItemView
import com.valneno.module.course.main.model.JDCourseMainListUniCateGoryData
import com.valneno.module.course.main.model.JDCourseUniProfessionalData
import com.open.qskit.mvvm.core.UiStateCallbackFun

internal class ExploreContentObserver(
    private val itemView: JDCourseMainExploreProfessionalContentItemView,
    private val tab: JDCourseMainListUniCateGoryData,
) : (UiStateCallbackFun<MutableList<JDCourseUniProfessionalData>?>) -> Unit {

    override fun invoke(callback: UiStateCallbackFun<MutableList<JDCourseUniProfessionalData>?>) {
        callback.onSuccess(ExploreContentSuccess(itemView, tab))
        callback.onFail(ExploreContentFailure(itemView, tab))
    }

}
