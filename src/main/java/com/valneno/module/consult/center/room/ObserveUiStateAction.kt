package com.valneno.module.consult.center.room

import com.open.qskit.mvvm.core.UiStateCallbackFun

internal object ObserveUiStateAction : Function1<UiStateCallbackFun<Int>, Unit> {
    override fun invoke(callback: UiStateCallbackFun<Int>) {
        // Only success is handled; the shared object posts the refresh event.
        callback.onSuccess(ObserveMatchStatusRefreshAction)
    }
}
