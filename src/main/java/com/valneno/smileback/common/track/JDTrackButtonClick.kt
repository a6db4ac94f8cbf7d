package com.valneno.smileback.common.track

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

object JDTrackButtonClick {

    /**
     * A click on a named button; extra adds the caller's own properties last.
     */
    fun track(
        screenAutoTracker: ScreenAutoTracker,
        name: String?,
        extra: (JDTrack.() -> Unit)? = null
    ) {
        val track = JDTrack(screenAutoTracker)
        track.put("\$element_content", name)
        extra?.invoke(track)
        track.track("ButtonClick")
    }

    /**
     * A click on a button that belongs to one piece of content.
     */
    fun track(
        screenAutoTracker: ScreenAutoTracker,
        name: String?,
        id: String?,
        title: String?,
        type: String?
    ) {
        track(screenAutoTracker, name) {
            putContent(id, title, type)
        }
    }
}
