/*
 * A rounded card for one audio item that shows its title and play count, opens the audio detail
 * screen when tapped and has its own play/pause button. `setData` stores the entity in `fm`, and
 * both the toggle button and the icon logic read that field. While the view is attached it listens
 * to the shared `QSMedia` player, and every player event redraws the icon from global player state
 * rather than from the event's arguments.
 */
package com.valneno.smileback.consult.main.said.view.column

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.smileback.R
import com.valneno.smileback.home.detail.JDHomeAudioDetailActivity
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.main.JDMediaHelper
import com.open.qskit.extension.onClick
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantColumnAudioView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet), QSMediaPlayer.Listener {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.jd_consultant_siad_view_column_audio, this)
        this.setBackgroundColor(
            QMUIResHelper.getAttrColor(
                context,
                R.attr.jd_skin_consultant_said_media_bg_normal
            )
        )
        this.skin {
            this.background(R.attr.jd_skin_consultant_said_media_bg_normal)
        }
        this.setRadius(QMUIDisplayHelper.dp2px(context, 2))
    }

    /**
     * This is null until `setData` runs. Because the toggle lambda reads the field when it is
     * clicked, it always acts on the entity bound most recently.
     */
    var fm: JDHomeMediaEntity? = null

    fun setData(data: JDHomeMediaEntity) {
        fm = data
        findViewById<AppCompatTextView>(R.id.tvMediaTitle).text = data.title
        if ((data.viewCount ?: 0L) > 0L) {
            findViewById<AppCompatTextView>(R.id.tvMediaCount).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivHeadset).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvMediaCount).text = data.viewCount.toString()
        } else {
            // INVISIBLE keeps the space these views take up, so the layout does not shift between
            // items with and without a count, unlike the GONE used in the article card.
            findViewById<AppCompatTextView>(R.id.tvMediaCount).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(R.id.ivHeadset).visibility = View.INVISIBLE
        }
        this.onClick {
            JDHomeAudioDetailActivity.start(context, data.contentId, data.type, data)
        }
        // The toggle gets its own listener, so a tap on it does not fall through to the card's
        // click, which opens the detail screen.
        findViewById<AppCompatImageView>(R.id.ivToggleView).onClick {
            JDMediaHelper.toggleHomeAudio(fm)
        }
        // This is called on bind so the icon matches the current playback straight away, without
        // waiting for the next player event, which matters when a recycled view is rebound to
        // another item.
        setPlayToggleStatus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is registered only while attached, and the matching removal on detach stops
        // a view that is off screen or discarded from receiving player callbacks.
        QSMedia.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        QSMedia.removeListener(this)
    }

    /**
     * Pause, prepare, stop and play all just call the shared icon refresh, so a state change on
     * any item updates every attached card.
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

    // Shows the pause icon only while this item is the current home FM and is playing or buffering
    private fun setPlayToggleStatus() {
        // The pause icon needs both conditions: this item must be the current home FM, and the
        // player must be buffering or playing. A paused current item, or any other item that is
        // playing, shows the play icon.
        if (JDMediaHelper.isCurrentHomeFm(
                fm?.contentId,
                fm?.categoryId
            ) && (QSMedia.isBuffering() || QSMedia.isPlaying())
        ) {
            findViewById<AppCompatImageView>(R.id.ivToggleView)
                .setImageResource(R.drawable.ic_jd_pause_black)
        } else {
            findViewById<AppCompatImageView>(R.id.ivToggleView)
                .setImageResource(R.drawable.ic_jd_play_black)
        }
    }
}
