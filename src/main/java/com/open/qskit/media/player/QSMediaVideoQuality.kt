/*
 * Describes one selectable video rendition and labels it by its shorter side; instances compare
 * equal by index alone.
 */
package com.open.qskit.media.player

import android.content.Context
import com.open.qskit.media.R

class QSMediaVideoQuality(val index: Int, val bitrate: Int, val width: Int, val height: Int) {

    /**
     * Using the shorter side labels 1920x1080 and 1080x1920 alike. 360 shares the 480 label and
     * 180 the 240 one, while other sizes such as 540 are formatted with the number.
     */
    fun getText(context: Context): String {
        when (Math.min(width, height)) {
            360,
            480 ->  return context.getString(R.string.qs_media_video_quality_480)
            240 ->  return context.getString(R.string.qs_media_video_quality_240)
            180 ->  return context.getString(R.string.qs_media_video_quality_240)
            1080 -> return context.getString(R.string.qs_media_video_quality_1080)
            720 ->  return context.getString(R.string.qs_media_video_quality_720)
            1440 -> return context.getString(R.string.qs_media_video_quality_2k)
            2160 -> return context.getString(R.string.qs_media_video_quality_4k)
            else ->  return context.getString(R.string.qs_media_video_quality_dp, Math.min(width, height))
        }
    }

    /**
     * Bitrate and size are ignored, which matches hashCode returning index.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QSMediaVideoQuality
        return index == other.index
    }

    override fun hashCode(): Int {
        return index
    }
}
