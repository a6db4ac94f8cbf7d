/*
 * Zero-argument function returning the fragment passed to its constructor.
 */
package com.valneno.module.consult.center.room

import androidx.fragment.app.Fragment

class JDConsultRoomFragmentOwner(val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
