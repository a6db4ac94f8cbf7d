/*
 * Supplies the activity's default ViewModel factory on demand, reading it from the activity at
 * each call instead of capturing it once.
 */
package com.valneno.module.consult.selfdetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
