/*
 * Handles a click on a consult tab card: it sends a sensors button click with the tab's name and
 * one-based position, then an ops click with the tab's link and its raw index, then opens the
 * link.
 */
package com.valneno.module.course.main.view

import android.view.View
import com.valneno.module.course.main.model.JDCourseBecomeConsultData
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import kotlin.jvm.internal.Ref

internal class JDCourseUniTopViewTabClickListener(val tab: JDCourseBecomeConsultData.Info, val index: Int, val tabName: Ref.ObjectRef<String>) : Function1<View, Unit> {

    override fun invoke(it: View) {

        // tabName is a shared mutable box, so the name is read when the tracker block runs, not
        // when this listener was created.
        QSTrackerSensorsClick.trackButtonClick(it, "成为咨询师卡片", block = { JDCourseUniTopViewTabClickTracker(tabName, index)(it) })

        QSTrackerClick.trackAppOpsClick(it, "ops_2020", tab.link_url, "course", index)

        // Navigation comes last, after both tracking calls have used the clicked view.
        QSRouters.build(it.context).navigation(tab.link_url)
    }
}
