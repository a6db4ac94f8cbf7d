/*
 * Registers the subscription's UI-state callbacks on the given receiver: a loading-state callback,
 * a success handler that updates the live button on the binding, and a failure handler that shows
 * the error.
 */
package com.valneno.module.course.main.adapter

import com.valneno.smileback.databinding.JdCourseUniTopViewBinding
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.UiStateCallbackFun

class LiveStateCallbacks(private val binding: JdCourseUniTopViewBinding) : (UiStateCallbackFun<String?>) -> Unit {
    override fun invoke(uiStateCallbackFun: UiStateCallbackFun<String?>) {
        uiStateCallbackFun.addCallback(UiLoadingStateCallback())
        uiStateCallbackFun.onSuccess(LiveSubscribeSuccess(binding))
        uiStateCallbackFun.onFail(LiveSubscribeFailure)
    }
}
