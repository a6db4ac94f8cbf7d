/*
 * Reports a player control action as a PlayerOperation event and adds content fields from the
 * media item currently loaded in QSMedia.
 */
package com.valneno.smileback.common.track

import android.content.Context
import com.open.qskit.media.QSMedia
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

object JDTrackPlayerOperation {

    fun trackVideo(context: Context, name: String) {
        // A context that does not implement ScreenAutoTracker sends nothing.
        if (context is ScreenAutoTracker) {
            track(context, name, true)
        }
    }

    fun track(screenAutoTracker: ScreenAutoTracker, name: String, video: Boolean) {
        val track = JDTrack(screenAutoTracker)
        track.put("\$element_content", name)
        track.put("media_type", if (video) "视频" else "音频")
        QSMedia.currentItem?.let {
            // An id that starts with chapter is reported as chapter detail; any other id,
            // including null, is reported as radio.
            val contentType = if (it.id?.startsWith("chapter") == true) {
                JDTrack.CONTENT_TYPE_CHAPTER_DETAIL
            } else {
                JDTrack.CONTENT_TYPE_RADIO
            }
            // The item's tag, not its id, is sent as content_id.
            track.putContent(it.tag, it.title, contentType)
        }
        track.track("PlayerOperation")
    }

}
