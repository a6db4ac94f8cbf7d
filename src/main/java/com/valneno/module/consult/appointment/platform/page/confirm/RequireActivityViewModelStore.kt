/*
 * Returns the host activity's ViewModelStore at call time; requireActivity throws if the fragment
 * is not attached.
 */
package com.valneno.module.consult.appointment.platform.page.confirm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RequireActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
