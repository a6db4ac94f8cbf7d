package com.valneno.module.consult.center.room

import androidx.fragment.app.Fragment

//viewModels 的 owner 为 Fragment 本身
class ConsultRoomViewModelsOwnerLambda(private val fragment: Fragment) :
    () -> Fragment {
    /**
     * Returning the fragment itself scopes the ViewModels to its lifecycle rather than the host
     * activity's.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
