package com.open.qskit.tracker.track

import com.open.qskit.tracker.QSTracker

/**
 * Reports an app error under its code, e.g. "000002" for a failed JSON conversion.
 */
object QSTrackerError {

    fun track(code: String, data: Map<String, Any?>) {
        val map = mutableMapOf<String, Any?>()
        map["code"] = code
        map["ts"] = System.currentTimeMillis()
        map.putAll(data)
        QSTracker.track("/lg/et", "error", map)
    }
}
