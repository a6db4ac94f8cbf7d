/*
 * Sets up a live-subscribe request's UI state by adding a loading-state callback. It routes
 * success to SubscribeLiveSuccessCallback for this fragment and failure to the shared
 * SubscribeLiveFailCallback.
 */
package com.valneno.module.course.main

import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.UiStateCallbackFun

class SubscribeLiveObserver(private val fragment: JDCourseMainFragment) : (UiStateCallbackFun<String?>) -> Unit {
    override fun invoke(observe: UiStateCallbackFun<String?>) {
        observe.addCallback(UiLoadingStateCallback())
        observe.onSuccess(SubscribeLiveSuccessCallback(fragment))
        observe.onFail(SubscribeLiveFailCallback)
    }
}
