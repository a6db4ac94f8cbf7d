/*
 * Click handler for the third consult tab, bound to one item binding. It marks index 2 as selected
 * on the shared consult data, then has the adapter apply tab 2 to that binding.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCourseBecomeConsultData
import com.valneno.smileback.databinding.JdCourseUniItemConsultViewBinding

internal class BecomeConsultTab3Action(
    private val becomeConsult: JDCourseBecomeConsultData,
    private val adapter: JDCourseUniAdapter,
    private val tab: JDCourseBecomeConsultData.Info,
    private val fragment: JDCourseNewMainFragment,
    private val binding: JdCourseUniItemConsultViewBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Setting selected_index first keeps the data in step with the tab selectTab shows.
        becomeConsult.selected_index = 2
        adapter.selectTab(true, 2, tab, fragment, binding)
    }

}
