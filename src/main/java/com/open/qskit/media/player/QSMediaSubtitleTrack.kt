package com.open.qskit.media.player

/**
 * A subtitle track of the playing video; trackIndex -1 is the entry that turns subtitles off.
 * Sorted by track index, the off entry last.
 */
class QSMediaSubtitleTrack(val name: String, val trackIndex: Int) : Comparable<QSMediaSubtitleTrack> {

    val isClose: Boolean get() = trackIndex == -1

    /**
     * The name for the subtitle button: "字幕" while subtitles are off.
     */
    fun showName(): String = if (isClose) "字幕" else name

    override fun compareTo(other: QSMediaSubtitleTrack): Int {
        if (isClose != other.isClose) {
            return if (isClose) 1 else -1
        }
        return trackIndex.compareTo(other.trackIndex)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QSMediaSubtitleTrack) return false
        return trackIndex == other.trackIndex && name == other.name
    }

    override fun hashCode(): Int = 31 * name.hashCode() + trackIndex
}
