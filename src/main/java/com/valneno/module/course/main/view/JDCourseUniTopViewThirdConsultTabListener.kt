/*
 * Handles a click on the third consult tab by recording index 2 as selected in the shared consult
 * data and asking the top view to select that tab.
 */
package com.valneno.module.course.main.view

import android.view.View
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCourseBecomeConsultData

internal class JDCourseUniTopViewThirdConsultTabListener(val becomeConsult: JDCourseBecomeConsultData, val view: JDCourseUniTopView, val tab3: JDCourseBecomeConsultData.Info, val fragment: JDCourseNewMainFragment) : Function1<View, Unit> {

    override fun invoke(it: View) {

        // The choice is stored in the data object as well, not only shown in the view.
        becomeConsult.selected_index = 2

        view.selectTab(true, 2, tab3, fragment)
    }
}
