/*
 * Sets up the callback for a live data refresh. A click-driven refresh also shows a loading state,
 * while any other refresh stays silent. Only a success handler is attached.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseTodayLiveData
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.UiStateCallbackFun

internal class RefreshLiveDataObserver(
    private val click: Boolean,
    private val fragment: JDCourseMainFragment,
) : (UiStateCallbackFun<JDCourseTodayLiveData?>) -> Unit {

    override fun invoke(callback: UiStateCallbackFun<JDCourseTodayLiveData?>) {
        if (click) {
            callback.addCallback(UiLoadingStateCallback())
        }
        callback.onSuccess(RefreshLiveDataClickHandler(fragment, click))
    }

}
