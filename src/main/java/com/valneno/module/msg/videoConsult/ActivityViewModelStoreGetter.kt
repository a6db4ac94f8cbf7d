/*
 * Wraps a ComponentActivity as a no-argument function that returns that activity's ViewModelStore
 * on each call.
 */
package com.valneno.module.msg.videoConsult

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
