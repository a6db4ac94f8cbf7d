/*
 * Exposes an activity's ViewModelStore through a no-argument function, reading it from the
 * activity at each call.
 */
package com.valneno.module.course.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
