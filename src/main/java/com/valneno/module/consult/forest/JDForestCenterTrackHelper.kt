/*
 * Sends button-click analytics: the context-based call forwards only when the context implements
 * ScreenAutoTracker, and the tracker-based call drops null or empty content before delegating to
 * JDTrackButtonClick.
 */
package com.valneno.module.consult.forest

import android.content.Context
import android.view.View

import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDForestCenterTrackHelper {


    fun trackButtonClickByContext(context: Context, content: String?, otherPutInfo: (JDTrack.() -> Unit)? = null) {
        if (context is ScreenAutoTracker) {
            trackButtonClickByTracker(context, content, otherPutInfo)
        }
    }

    fun trackButtonClickByTracker(tracker: ScreenAutoTracker, content: String?, otherPutInfo: (JDTrack.() -> Unit)? = null) {
        // A null or empty label sends no event, and otherPutInfo is not passed on in that case.
        if (content.isNullOrEmpty()) {
            return
        }
        JDTrackButtonClick.track(tracker, content, otherPutInfo)
    }

    fun selfTrackClick(view: View?, action: String) {
        QSTrackerClick(view).track(action)
    }

}
