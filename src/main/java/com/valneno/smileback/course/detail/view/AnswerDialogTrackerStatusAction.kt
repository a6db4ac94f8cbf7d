/*
 * Adds status "1" to a QSTrackerClick; counterpart of the sensors status action.
 */
package com.valneno.smileback.course.detail.view

import com.open.qskit.tracker.track.QSTrackerClick

internal object AnswerDialogTrackerStatusAction : (QSTrackerClick) -> Unit {

    override fun invoke(tracker: QSTrackerClick) {
        tracker.put("status", "1")
    }
}
