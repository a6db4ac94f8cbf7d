/*
 * Wraps a fragment so that invoking it returns the hosting activity's default ViewModel factory,
 * not the fragment's own.
 */
package com.valneno.module.consult.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached when this is invoked.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
