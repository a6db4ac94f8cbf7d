/*
 * Wraps a fragment so that invoking it returns the hosting activity's ViewModel store, not the
 * fragment's own.
 */
package com.valneno.module.consult.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
