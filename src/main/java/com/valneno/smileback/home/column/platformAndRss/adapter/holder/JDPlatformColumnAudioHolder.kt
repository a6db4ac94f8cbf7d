/*
 * Fills an audio row and keeps its play/pause icon in sync with the shared QSMedia player. convert
 * stores the item and binds the text fields. setPlayToggleStatus selects the icon only when this
 * item is the current home track for the adapter's category and the player status is Play. The
 * holder subscribes to player events on attach and unsubscribes on detach, so only visible rows
 * refresh on pause, prepare, stop and play callbacks.
 */
package com.valneno.smileback.home.column.platformAndRss.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.home.column.platformAndRss.adapter.JDPlatformColumnAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.main.JDMediaHelper
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.utils.DateUtils

class JDPlatformColumnAudioHolder(
    adapter: JDPlatformColumnAdapter,
    view: View
) : JDPlatformColumnBaseHolder(adapter, view), QSMediaPlayer.Listener {

    companion object {
        const val layoutId = R.layout.jd_home_item_platform_column_audio
    }

    /**
     * The bound item is kept so that player callbacks, which carry no item, can re-check whether
     * this row is the current track.
     */
    private var fm: JDHomeMediaEntity? = null

    override fun convert(item: JDHomeMediaEntity?) {
        fm = item
        if (item?.title.isNullOrEmpty()) {
            setGone(R.id.tvAudioTitle, false)
        } else {
            setGone(R.id.tvAudioTitle, true)
            setText(R.id.tvAudioTitle, HtmlUtil.sampleFormatHtml(item?.title))
        }
        if (item?.subTitle.isNullOrEmpty()) {
            setGone(R.id.tvAudioDesc, false)
        } else {
            setGone(R.id.tvAudioDesc, true)
            setText(R.id.tvAudioDesc, HtmlUtil.sampleFormatHtml(item?.subTitle))
        }
        // The label is hidden only when both duration and createTime are non-positive. When
        // createTime is positive, "date • " is prefixed to the formatted duration. Otherwise only
        // the duration text appears.
        if ((item?.duration ?: 0L) <= 0L && (item?.createTime ?: 0L) <= 0L) {
            setGone(R.id.tvAudioDuration, false)
        } else {
            setGone(R.id.tvAudioDuration, true)
            setText(
                R.id.tvAudioDuration,
                "${if ((item?.createTime ?: 0L) > 0L) "${DateUtils.mill2YMD(item?.createTime)} • " else ""}${DateUtils.millToM_CN(
                    item?.duration
                )}"
            )
        }
        if ((item?.viewCount ?: 0L) > 0L) {
            setGone(R.id.tvPlayCount, true)
            setText(R.id.tvPlayCount, adapter.formatViewCount(item?.viewCount))
        } else {
            setGone(R.id.tvPlayCount, false)
        }
        // The icon must be recomputed on every bind, because recycled holders keep the selected
        // state from their previous item.
        setPlayToggleStatus()
        getView<View>(R.id.bottomLine).visibility =
            if (layoutPosition == adapter.data.size - 1 + adapter.headerLayoutCount) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        // The play icon is registered as a child click target, so taps reach the adapter's
        // item-child-click handling instead of the row click.
        addOnClickListener(R.id.ivPlayOrPauseIconAudio)
    }

    private fun setPlayToggleStatus() {
        val ivPlayOrPauseIcon = getView<AppCompatImageView>(R.id.ivPlayOrPauseIconAudio)
        // contentId together with categoryId decides the match, so the same content in another
        // column's list does not show as playing here.
        val isCrt = JDMediaHelper.isCurrentHomeFm(fm?.contentId, adapter.categoryId)
        if (isCrt) {
            val isPlaying = QSMedia.status == QSMediaPlayer.Status.Play
            ivPlayOrPauseIcon.isSelected = isPlaying
        } else {
            ivPlayOrPauseIcon.isSelected = false
        }
    }

    /**
     * Refreshing on attach covers player changes that happened while the row was off screen and
     * unsubscribed.
     */
    override fun onViewAttachedToWindow() {
        QSMedia.addListener(this)
        setPlayToggleStatus()
    }

    /**
     * Removing the listener keeps detached holders from being updated and retained by the player.
     */
    override fun onViewDetachedFromWindow() {
        QSMedia.removeListener(this)
    }

    /**
     * Each player callback below only re-evaluates the icon, without using its arguments.
     */
    override fun onPause(player: QSMediaPlayer) {
        setPlayToggleStatus()
    }

    override fun onPrepare(
        player: QSMediaPlayer,
        play: QSMediaPlayer.PlayMode,
        downloaded: Boolean,
        net: NetworkUtils.NetworkType
    ) {
        setPlayToggleStatus()
    }

    override fun onStop(player: QSMediaPlayer) {
        setPlayToggleStatus()
    }

    override fun onPlay(
        player: QSMediaPlayer,
        start: Long,
        startStr: String,
        duration: Long,
        durationStr: String
    ) {
        setPlayToggleStatus()
    }

}
