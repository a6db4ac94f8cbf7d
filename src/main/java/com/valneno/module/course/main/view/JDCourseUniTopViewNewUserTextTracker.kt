/*
 * Adds the new-user data's text to a sensors click event as content; null text is sent as an empty
 * string.
 */
package com.valneno.module.course.main.view

import com.valneno.module.course.main.model.JDCourseNewUserData
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class JDCourseUniTopViewNewUserTextTracker(val data: JDCourseNewUserData) : Function1<QSTrackerSensorsClick, Unit> {

    override fun invoke(tracker: QSTrackerSensorsClick) {

        tracker.put("content", data.text ?: "")
    }
}
