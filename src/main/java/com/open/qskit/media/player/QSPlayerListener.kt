/*
 * Player callback interface whose callbacks default to no-ops, so implementers override only the
 * events they need.
 */
package com.open.qskit.media.player

import android.content.Context

interface QSPlayerListener {
    /**
     * Event -2301 maps to the network-error message; every other code gets the generic retry
     * message.
     */
    fun getPlayErrorText(context: Context, event: Int): String {
        return if (event == -2301) {
            "网络错误，请检查您的网络"
        } else {
            "播放错误，请重试"
        }
    }

    fun onPlayerItemChanged() {}
    fun onPlayerReceiveFirstIFrame() {}
    fun onPlayerStatusChanged() {}
    fun onPlayerPlay() {}
    fun onPlayerStop() {}
    fun onPlayerPause() {}
    fun onPlayerEnd() {}
    fun onPlayerError(event: Int) {}
    fun onPlayerRateChanged(value: Float) {}
    fun onPlayerChangeResolution(width: Int, height: Int) {}
    fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {}
    fun onPlayerSubtitleTrackList(list: MutableList<QSMediaSubtitleTrack>, selected: QSMediaSubtitleTrack) {}
    fun onPlayerVideoQualityList(qualities: List<QSMediaVideoQuality>, quality: QSMediaVideoQuality) {}
}
