/*
 * Holds a playback position and playing state for one content item.
 */
package com.valneno.smileback.home.RxEvent

data class VideoEvent(
    val progress: Long,
    val contentId: String?,
    val isPlaying:Boolean,
)
