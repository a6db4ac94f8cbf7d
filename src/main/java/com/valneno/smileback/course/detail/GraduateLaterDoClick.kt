/*
 * Records a later_do button click with both the Sensors tracker and the QS click tracker; nothing
 * else happens.
 */
package com.valneno.smileback.course.detail

import android.view.View
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

object GraduateLaterDoClick : (View) -> Unit {
    override fun invoke(view: View) {
        QSTrackerSensorsClick.trackButtonClick(view, "later_do")
        QSTrackerClick.track(view, "later_do")
    }
}
