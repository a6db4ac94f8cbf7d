package com.valneno.smileback.common.track

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

object JDTrackPageBrowser {

    /**
     * A page was shown; otherPutInfo adds the caller's own properties last.
     */
    fun track(screenAutoTracker: ScreenAutoTracker, otherPutInfo: (JDTrack.() -> Unit)? = null) {
        val track = JDTrack(screenAutoTracker)
        otherPutInfo?.invoke(track)
        track.track("PageBrowser")
    }

    /**
     * A page that shows one piece of content.
     */
    fun track(
        screenAutoTracker: ScreenAutoTracker,
        id: String?,
        title: String?,
        type: String?,
        otherPutInfo: (JDTrack.() -> Unit)? = null
    ) {
        track(screenAutoTracker) {
            putContent(id, title, type)
            otherPutInfo?.invoke(this)
        }
    }
}
