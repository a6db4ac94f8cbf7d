package com.open.qskit.tracker.base

/**
 * A page that reports its own page event (QSTrackerPageHelper): it fills the page properties.
 */
interface QSScreenAutoTracker {

    fun initTrackPageProperties(properties: MutableMap<String, Any?>)

    /**
     * A new map on every call, filled by initTrackPageProperties.
     */
    fun getTrackPageProperties(): MutableMap<String, Any?> {
        val properties = mutableMapOf<String, Any?>()
        initTrackPageProperties(properties)
        return properties
    }
}
