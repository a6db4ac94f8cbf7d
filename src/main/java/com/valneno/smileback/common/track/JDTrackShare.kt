package com.valneno.smileback.common.track

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

/**
 * A share to one platform: the caller's properties plus the platform name, sent as "Share".
 */
class JDTrackShare(screenAutoTracker: ScreenAutoTracker) {

    private val track = JDTrack(screenAutoTracker)

    fun put(key: String?, value: String?): JDTrackShare {
        track.put(key, value)
        return this
    }

    fun track(type: String) {
        track.put("share_type", type)
        track.track("Share")
    }
}
