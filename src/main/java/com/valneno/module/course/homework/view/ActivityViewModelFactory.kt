/*
 * Hands out the given activity's default ViewModel factory, reading it from the activity each time
 * the function is invoked.
 */
package com.valneno.module.course.homework.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
