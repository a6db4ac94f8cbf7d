/*
 * Opens the given URL through the router, or an empty string when it is null, then records a
 * certificate_studyreport click with both click trackers.
 */
package com.valneno.smileback.course.detail

import android.view.View
import com.open.qskit.router.navigation
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class GraduateReportClick(private val activity: JDCourseDetailActivity, private val url: String?) : (View) -> Unit {
    override fun invoke(view: View) {
        navigation(activity, url ?: "")
        QSTrackerSensorsClick.trackButtonClick(view, "certificate_studyreport")
        QSTrackerClick.track(view, "certificate_studyreport")
    }
}
