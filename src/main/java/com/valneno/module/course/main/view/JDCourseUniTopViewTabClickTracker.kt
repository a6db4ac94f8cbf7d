/*
 * Fills a sensors click event for a consult tab with the name currently held in the shared box and
 * the tab's one-based position.
 */
package com.valneno.module.course.main.view

import com.open.qskit.tracker.track.QSTrackerSensorsClick
import kotlin.jvm.internal.Ref

internal class JDCourseUniTopViewTabClickTracker(val tabName: Ref.ObjectRef<String>, val index: Int) : Function1<QSTrackerSensorsClick, Unit> {

    override fun invoke(tracker: QSTrackerSensorsClick) {

        tracker.put("location_name", tabName.element)

        // Index 2 is reported as location_number 3.
        tracker.put("location_number", index + 1)
    }
}
