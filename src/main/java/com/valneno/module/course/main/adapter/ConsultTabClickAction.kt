/*
 * Handles a tap on a consult card. It sends a card click event and a module event against the
 * item's root view, then opens the tab's link URL.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.model.JDCourseBecomeConsultData
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniItemConsultViewBinding
import com.open.qskit.router.QSRouters

internal class ConsultTabClickAction(
    private val binding: JdCourseUniItemConsultViewBinding,
    private val index: Int,
    private val tab: JDCourseBecomeConsultData.Info
) : (View) -> Unit {
    override fun invoke(it: View) {

        // Positions are one-based, so index 0 is reported as 1 here and in both position arguments
        // below.
        JDCourseUniTrack.trackButtonClick(
            binding.root, "be_consultant_card", null, index + 1
        )

        JDCourseUniTrack.trackCommonModule(
            binding.root,
            "be_consultant",
            null, "ops_2020",
            tab.link_url, null,
            index + 1,
            index + 1
        )

        // Routing uses the tapped view's context rather than a fragment.
        QSRouters.build(it.context).navigation(tab.link_url)
    }

}
