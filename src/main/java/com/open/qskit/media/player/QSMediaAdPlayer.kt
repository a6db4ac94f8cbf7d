/*
 * Plays one media source at a time through the shared companion instance and resumes each source
 * from its saved position. prepare passes the item to insertOrUpdate, reads the stored record back
 * by src and picks a start offset. onPlayerSeek writes the position back while duration is
 * positive, and onPlayerStop drops the item so isCurrent turns false. When the companion instance
 * starts, it pauses QSMedia.player first and then starts QSMediaAdService.
 */
package com.open.qskit.media.player

import android.content.Intent
import android.os.Build

import com.blankj.utilcode.util.Utils
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaAdService

class QSMediaAdPlayer : QSTXPlayer() {

    companion object {
        val player = QSMediaAdPlayer()
    }

    var item: QSSimpleMediaItem? = null
        private set

    fun isCurrent(src: String?): Boolean {
        if (src == null) return false
        return src == item?.src
    }

    fun prepare(src: String?) {
        if (src == null) return
        val item = QSSimpleMediaItem().apply { this.src = src }
        prepare(item)
    }

    fun prepare(item: QSSimpleMediaItem) {
        pause()
        QSSimpleMediaItem.insertOrUpdate(item)
        this.item = QSSimpleMediaItem.getItem(item.src)
        this.item?.let {
            val duration = it.duration;
            // Restarts from zero when reset is set, when no duration is known, or when within
            // three seconds of the end; for example, duration 60000 and current 58000 gives 61000
            // >= 60000, so playback starts at 0.
            val current = if (it.reset || duration <= 0) 0L
            else {
                val current = it.current
                if (current + 3000 >= duration) 0L else current
            }
            prepare(item.src, item.tag, current, duration)
        }

    }

    override fun onPlayerPlay() {
        // Only the companion instance pauses the other player and starts the service, so a
        // separately constructed instance does neither.
        if (this == player) QSMedia.player.pause()
        super.onPlayerPlay()
        if (this == player) {
            val context = Utils.getApp()
            val intent = Intent(context, QSMediaAdService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent)
            else context.startService(intent)
        }
    }

    override fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {
        super.onPlayerSeek(progress, buffered, duration)
        if (duration > 0) QSSimpleMediaItem.update(item?.src, progress, duration)
    }

    override fun onPlayerStop() {
        super.onPlayerStop()
        item = null
    }

}
