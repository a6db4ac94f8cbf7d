package com.valneno.smileback.common.track

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

object JDTrackPopupWindow {

    /**
     * A pop-up shown by name; otherPutInfo adds the caller's own properties last.
     */
    fun track(
        screenAutoTracker: ScreenAutoTracker,
        name: String?,
        otherPutInfo: (JDTrack.() -> Unit)? = null
    ) {
        val track = JDTrack(screenAutoTracker)
        track.put("popup_name", name)
        otherPutInfo?.invoke(track)
        track.track("PopupWindow")
    }
}
