/*
 * Handles a tap on one consultant card by recording a click and a module event for the card's
 * position, then routing to the card's link_url, which is also the tracked item id.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.model.JDCourseBecomeConsultData
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniItemConsultViewBinding
import com.open.qskit.router.QSRouters

class BecomeCoverButtonClick(private val binding: JdCourseUniItemConsultViewBinding, private val index: Int, private val tab: JDCourseBecomeConsultData.Info) : (View) -> Unit {
    override fun invoke(view: View) {
        // Tracking order is one-based, so the card at index 0 is reported as order 1 in both
        // events.
        JDCourseUniTrack.trackButtonClick(binding.root, "be_consultant_card", order = index + 1)
        JDCourseUniTrack.trackCommonModule(binding.root, "be_consultant", opsId = "ops_2020", itemId = tab.link_url, order = index + 1, opsOrder = index + 1)
        QSRouters.build(view.context).navigation(tab.link_url)
    }
}
