/*
 * Returns the given activity's ViewModelStore on each call, so ViewModels obtained through it live
 * in that activity's store.
 */
package com.valneno.module.course.homework.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
