/*
 * Configures a sensors click tracker by putting section_name as a one-element list.
 */
package com.valneno.smileback.course.detail

import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal val JDChapterDetailSectionTrack: QSTrackerSensorsClick.() -> Unit = {
    put("section_name", listOf("coursecatalog_all"))
}
