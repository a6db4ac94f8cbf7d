/*
 * Supplies the activity's default ViewModel factory lazily, as a no-argument function.
 */
package com.valneno.module.course.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val activity: ComponentActivity) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // Read from the activity on every call, never cached here.
        return activity.defaultViewModelProviderFactory
    }
}
