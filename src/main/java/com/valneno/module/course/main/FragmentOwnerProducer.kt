/*
 * Always returns the fragment given at construction, as an owner producer.
 */
package com.valneno.module.course.main

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
