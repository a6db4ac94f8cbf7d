/*
 * Wraps a fixed Fragment as a zero-argument function that returns it on every call.
 */
package com.valneno.module.consult.appointment.platform.page.confirm

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
