/*
 * Adds status "1" to a sensors click tracker; a stateless singleton shared by all callers.
 */
package com.valneno.smileback.course.detail.view

import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal object AnswerDialogSensorsStatusAction : (QSTrackerSensorsClick) -> Unit {

    override fun invoke(tracker: QSTrackerSensorsClick) {
        tracker.put("status", "1")
    }
}
