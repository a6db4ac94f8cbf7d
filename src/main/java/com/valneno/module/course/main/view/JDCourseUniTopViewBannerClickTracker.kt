/*
 * Fills a sensors click event for a banner with the banner's title and its one-based position.
 */
package com.valneno.module.course.main.view

import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class JDCourseUniTopViewBannerClickTracker(val entity: JDHomeBannerEntity?, val position: Int) : Function1<QSTrackerSensorsClick, Unit> {

    override fun invoke(tracker: QSTrackerSensorsClick) {

        // A null entity puts a null title.
        tracker.put("location_name", entity?.title)

        // The zero-based position becomes one-based, so the first banner (position 0) reports 1.
        tracker.put("location_number", position + 1)
    }
}
