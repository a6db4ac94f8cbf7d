/*
 * Function object that returns the activity's ViewModelStore each time it is invoked.
 */
package com.valneno.module.course.shopcart

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
