/*
 * Always returns the fragment it was built with, as an owner producer.
 */
package com.valneno.module.course.main.view

import androidx.fragment.app.Fragment

internal class JDCourseUniTopViewFragmentOwnerProducer(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
