/*
 * Binds success and failure handlers for one tab's course list request to the same data, tab and
 * view. Success caches the returned records with state 4, failure caches state 2 with none, and
 * both then redraw the view.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.adapter.JDCourseMainUniItemView
import com.valneno.module.course.main.model.JDCourseMainCourseData
import com.valneno.module.course.main.model.JDCourseUniData
import com.open.qskit.mvvm.core.UiStateCallbackFun

internal class UniCourseListObserver(
    private val uniData: JDCourseUniData,
    private val tab: JDCourseUniData.Tab?,
    private val itemView: JDCourseMainUniItemView,
) : (UiStateCallbackFun<JDCourseMainCourseData>) -> Unit {

    override fun invoke(callback: UiStateCallbackFun<JDCourseMainCourseData>) {
        callback.onSuccess(UniCourseListSuccess(uniData, tab, itemView))
        callback.onFail(UniCourseListFailure(uniData, tab, itemView))
    }

}
