/*
 * Sends StartPlay and EndPlay events for audio or video content. Each event has a form with
 * Chinese labels and an En form; the two differ only in the media_type text.
 */
package com.valneno.smileback.common.track

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

object JDTrackMediaPlay {

    /**
     * Content id, title and type go through putContent, so any null or blank one is left out of
     * the event.
     */
    fun trackStartPlay(
        screenAutoTracker: ScreenAutoTracker,
        id: String?,
        title: String?,
        type: String,
        playButton: String,
        video: Boolean
    ) {
        val track = JDTrack(screenAutoTracker)
        track.putContent(id, title, type)
        track.put("play_button", playButton)
        track.put("media_type", if (video) "视频" else "音频")
        track.track("StartPlay")
    }

    // 英文版开始播放

    fun trackStartPlayEn(
        screenAutoTracker: ScreenAutoTracker,
        id: String?,
        title: String?,
        type: String,
        playButton: String,
        video: Boolean
    ) {
        val track = JDTrack(screenAutoTracker)
        track.putContent(id, title, type)
        track.put("play_button", playButton)
        track.put("media_type", if (video) "Video" else "Audio")
        track.track("StartPlay")

    }

    fun trackEndPlay(
        screenAutoTracker: ScreenAutoTracker,
        id: String?,
        title: String?,
        type: String,
        playButton: String,
        video: Boolean,
        current: Long,
        duration: Long
    ) {
        val track = JDTrack(screenAutoTracker)
        track.putContent(id, title, type)
        track.put("play_button", playButton)
        track.put("media_type", if (video) "视频" else "音频")
        // A zero duration skips running_time so the division cannot fail. Otherwise the value is
        // the whole percent played: current 45000 of duration 180000 gives 25. The result is
        // truncated and not capped at 100.
        if (duration != 0L) {
            val f = current * 100 / duration
            track.put("running_time", f.toString())
        }
        track.track("EndPlay")
    }

    // 英文版 结束播放

    fun trackEndPlayEn(
        screenAutoTracker: ScreenAutoTracker,
        id: String?,
        title: String?,
        type: String,
        playButton: String,
        video: Boolean,
        current: Long,
        duration: Long
    ) {
        val track = JDTrack(screenAutoTracker)
        track.putContent(id, title, type)
        track.put("play_button", playButton)
        track.put("media_type", if (video) "Video" else "Audio")
        // Uses the same percent calculation as trackEndPlay.
        if (duration != 0L) {
            val f = current * 100 / duration
            track.put("running_time", f.toString())
        }
        track.track("EndPlay")
    }
}
