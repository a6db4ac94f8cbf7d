/*
 * Supplies the activity's ViewModelStore, which is read from the activity each time it is called.
 */
package com.valneno.module.consult.selfdetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
