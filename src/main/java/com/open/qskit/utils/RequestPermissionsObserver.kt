/*
 * Disposes the Rx subscription held in a shared reference when the observed lifecycle reaches
 * ON_DESTROY.
 */
package com.open.qskit.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class RequestPermissionsObserver internal constructor(private val disposable: Ref.ObjectRef<Disposable?>) :
    LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The holder is read at destroy time, so a value assigned later is disposed and a null one
        // is skipped.
        disposable.element?.dispose()
    }
}
