/*
 * Thin wrappers that forward journey screen analytics to the shared JDTrack event types, each
 * keyed by the given ScreenAutoTracker. Some of them add fixed or caller-supplied properties
 * before sending.
 */
package com.valneno.module.consult.journey

import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

object JDJourneyTrackUtil {

    fun trackPageBrowser(
        screenAutoTracker: ScreenAutoTracker,
        otherPutInfo: (JDTrack.() -> Unit)? = null
    ) {
        // The optional receiver lambda is passed through unchanged.
        JDTrackPageBrowser.track(screenAutoTracker, otherPutInfo)
    }

    fun trackAdvertisingClick(
        screenAutoTracker: ScreenAutoTracker,
        content_id: String?,
        content_title: String?,
        content_type: String?
    ) {
        // All three content fields are passed to put as given, including null values.
        JDTrackAdvertisingClick.track(screenAutoTracker) {
            put("content_id", content_id)
            put("content_title", content_title)
            put("content_type", content_type)
        }
    }


    fun trackButtonClick(screenAutoTracker: ScreenAutoTracker, name: String?) {
        // Null or empty names send no event.
        if (name.isNullOrEmpty()) return
        JDTrackButtonClick.track(screenAutoTracker, name)
    }

    fun trackBackButtonClick(screenAutoTracker: ScreenAutoTracker) {
        JDTrackButtonClick.track(screenAutoTracker, "返回上一层")
    }

}
