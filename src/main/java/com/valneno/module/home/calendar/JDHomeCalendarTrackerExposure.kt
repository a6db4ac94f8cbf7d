/*
 * Reports each calendar item's exposure once through QSTrackerSensorsClick. Reported ids are
 * remembered until clear() empties the set, after which the same items can be reported again.
 */
package com.valneno.module.home.calendar

import android.view.View
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeCalendarTrackerExposure {

    private val map: MutableSet<String?> = mutableSetOf()

    fun clear() {
        map.clear()
    }

    fun track(view: View, item: JDHomeCalendarItem) {
        // Each item is reported only once until cleared
        if (map.contains(item.id)) return
        // Items whose id is null share one entry, so only the first of them is reported.
        map.add(item.id)
        QSTrackerSensorsClick.track(view, "ServerAction") {
            put("content", item.name)
            put("status", item.status)
        }
    }
}
