/*
 * Click handler for the second consult tab, bound to one item binding. It marks index 1 as
 * selected on the shared consult data, then has the adapter apply tab 1 to that binding.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCourseBecomeConsultData
import com.valneno.smileback.databinding.JdCourseUniItemConsultViewBinding

internal class BecomeConsultTab2Action(
    private val becomeConsult: JDCourseBecomeConsultData,
    private val adapter: JDCourseUniAdapter,
    private val tab: JDCourseBecomeConsultData.Info,
    private val fragment: JDCourseNewMainFragment,
    private val binding: JdCourseUniItemConsultViewBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The stored index and the index passed to selectTab must match, both 1 here.
        becomeConsult.selected_index = 1
        adapter.selectTab(true, 1, tab, fragment, binding)
    }

}
