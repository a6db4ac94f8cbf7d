/*
 * Returns the host activity's default ViewModel factory at call time; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.valneno.module.consult.appointment.platform.page.confirm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
