/*
 * Adds the new-user data's template id to a sensors click event as item_id, putting an empty
 * string when the id is null.
 */
package com.valneno.module.course.main.view

import com.valneno.module.course.main.model.JDCourseNewUserData
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class JDCourseUniTopViewNewUserTemplateServerTracker(val data: JDCourseNewUserData) : Function1<QSTrackerSensorsClick, Unit> {

    override fun invoke(tracker: QSTrackerSensorsClick) {

        tracker.put("item_id", data.template_id ?: "")
    }
}
