/*
 * Collects the analytics calls for the consultant detail screen behind one object. The ByContext
 * variants act only when the given Context is also a ScreenAutoTracker and send nothing otherwise.
 * The other methods pass the tracker on to JDTrackPageBrowser, JDTrackButtonClick,
 * JDTrackMediaPlay or a new JDTrack. The optional otherPutInfo callbacks let callers add
 * properties to an event before it is sent.
 */
package com.valneno.module.consult.detail

import android.content.Context
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackMediaPlay
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

object JDConsultantDetailTrackUtil {
    /**
     * Passes the tracker and the optional extra-property callback straight to JDTrackPageBrowser.
     */
    fun trackPageBrowser(screenAutoTracker: ScreenAutoTracker, otherPutInfo: ((JDTrack) -> Unit)? = null) {
        JDTrackPageBrowser.track(screenAutoTracker, otherPutInfo)
    }

    /**
     * Lets code that holds only a Context send a click event; a Context that is not a
     * ScreenAutoTracker is skipped without any error.
     */
    fun trackButtonClickByContext(context: Context, name: String, otherPutInfo: ((JDTrack) -> Unit)? = null) {
        if (context is ScreenAutoTracker) {
            trackButtonClick(context, name, otherPutInfo)
        }
    }

    fun trackButtonClick(screenAutoTracker: ScreenAutoTracker, name: String, otherPutInfo: ((JDTrack) -> Unit)? = null) {
        JDTrackButtonClick.track(screenAutoTracker, name, otherPutInfo)
    }

    fun trackViewMoreBtnClick(screenAutoTracker: ScreenAutoTracker, isExpand: Boolean, type: String) {
        // Sends a click named "viewmore" whose only added property is type.
        trackButtonClick(screenAutoTracker, "viewmore") {
            it.put("type", type)
        }
    }

    fun trackViewMoreBtnClickByContext(context: Context, isExpand: Boolean, type: String) {
        if (context is ScreenAutoTracker) {
            trackViewMoreBtnClick(context, isExpand, type)
        }
    }

    fun trackStartPlayByContext(context: Context, content_id: String?, content_title: String?, isVideo: Boolean) {
        if (context is ScreenAutoTracker) {
            trackStartPlay(context, content_id, content_title, isVideo)
        }
    }

    /**
     * isVideo picks both string tags passed to trackStartPlayEn, the video pair when true and the
     * audio pair when false, and is also passed on itself.
     */
    fun trackStartPlay(screenAutoTracker: ScreenAutoTracker, content_id: String?, content_title: String?, isVideo: Boolean) {
        JDTrackMediaPlay.trackStartPlayEn(
            screenAutoTracker,
            content_id,
            content_title,
            if (isVideo) {
                "experts_video"
            } else {
                "experts_audio"
            },
            if (isVideo) {
                "headimage-video"
            } else {
                "headimage-audio"
            },
            isVideo
        )
    }

    fun trackEndPlayByContext(context: Context, content_id: String?, content_title: String?, isVideo: Boolean, current: Long, duration: Long) {
        if (context is ScreenAutoTracker) {
            trackEndPlay(context, content_id, content_title, isVideo, current, duration)
        }
    }

    /**
     * Uses the same isVideo tag choice as trackStartPlay and also passes on the caller's current
     * and duration values unchanged.
     */
    fun trackEndPlay(screenAutoTracker: ScreenAutoTracker, content_id: String?, content_title: String?, isVideo: Boolean, current: Long, duration: Long) {
        JDTrackMediaPlay.trackEndPlayEn(
            screenAutoTracker,
            content_id,
            content_title,
            if (isVideo) {
                "experts_video"
            } else {
                "experts_audio"
            },
            if (isVideo) {
                "headimage-video"
            } else {
                "headimage-audio"
            },
            isVideo,
            current,
            duration
        )
    }

    fun trackEventClick(screenAutoTracker: ScreenAutoTracker, eventName: String, otherPutInfo: ((JDTrack) -> Unit)? = null) {
        // The callback runs on the new JDTrack before track(eventName), so any properties it puts
        // are included in the sent event.
        JDTrack(screenAutoTracker).also { otherPutInfo?.invoke(it) }.track(eventName)
    }
}
