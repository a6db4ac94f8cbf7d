/*
 * Displays an audio card with the same fields as the article card, plus a play/pause toggle that
 * follows the shared QSMedia player. setData stores the entity in fm and fills the views. It wires
 * the toggle to JDMediaHelper.toggleHomeAudio and the card tap to the audio detail screen, then
 * sets the toggle icon. While attached to a window, the view is registered as a QSMedia listener.
 * Each pause, prepare, stop or play callback re-runs setPlayToggleStatus, so the icon also changes
 * when playback is started or stopped elsewhere.
 */
package com.valneno.smileback.consult.main.said.view.said

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.home.detail.JDHomeAudioDetailActivity
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

/**
 * 用于固定的布局来显示Fm播放
 */
class JDConsultantSaidAudioView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet), QSMediaPlayer.Listener {
    /**
     * This is null until setData runs. The toggle click and every player callback read it, so
     * their behaviour depends on the last bound entity.
     */
    var fm: JDHomeMediaEntity? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.jd_consultant_siad_view_said_audio, this)

    }

    /**
     * fm is assigned before anything else because the toggle listener and the final
     * setPlayToggleStatus call read fm rather than data.
     */
    fun setData(data: JDHomeMediaEntity) {
        fm = data
        GlideUtils.loadImage(
            findViewById<QMUIRadiusImageView2>(R.id.ivMediaAuthorIcon),
            JDNetwork.getImageURL(data.headImageUri),
            R.drawable.jd_home_column_avatar_placeholder,
            R.drawable.jd_home_column_avatar_placeholder
        )

        findViewById<AppCompatTextView>(R.id.tvConsultName).text = data.categoryTitle
        findViewById<AppCompatTextView>(R.id.tvMediaTitle).text = data.title
        if (data.subTitle.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvMediaDesc).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.tvMediaDesc).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvMediaDesc).text =
                HtmlUtil.sampleFormatHtml(data.subTitle)
        }

        if ((data.viewCount ?: 0L) > 0L) {
            findViewById<AppCompatTextView>(R.id.tvMediaCount).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivHeadset).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvMediaCount).text =
                "${data.viewCount}"
        } else {
            // INVISIBLE keeps the count's space in the layout, where the article card uses GONE.
            findViewById<AppCompatTextView>(R.id.tvMediaCount).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(R.id.ivHeadset).visibility = View.INVISIBLE
        }



        // The lambda reads fm when clicked, so it toggles whichever entity was bound most
        // recently.
        findViewById<AppCompatImageView>(R.id.ivToggleView).onClick {
            JDMediaHelper.toggleHomeAudio(fm)
        }
        // The icon is set immediately because no player callback has to fire for a newly bound
        // entity.
        setPlayToggleStatus()
        onClick {

            JDHomeAudioDetailActivity.start(context, data.contentId)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added on attach and removed on detach, so the shared player only updates
        // this view while it is in a window.
        QSMedia.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        QSMedia.removeListener(this)
    }


    override fun onPause(player: QSMediaPlayer) {
        setPlayToggleStatus()
    }

    override fun onPrepare(
        player: QSMediaPlayer,
        play: QSMediaPlayer.PlayMode,
        downloaded: Boolean,
        net: NetworkUtils.NetworkType
    ) {
        // The super call keeps the listener interface's own onPrepare behaviour before the icon is
        // refreshed.
        super.onPrepare(player, play, downloaded, net)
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

    /**
     * Pause is shown only when both conditions hold. For example, another entity playing shows
     * play, this entity paused shows play, and this entity buffering shows pause.
     */
    private fun setPlayToggleStatus() {
        if (JDMediaHelper.isCurrentHomeFm(
                fm?.contentId,
                fm?.categoryId
            ) && (QSMedia.isBuffering() || QSMedia.isPlaying())
        ) {
            findViewById<AppCompatImageView>(R.id.ivToggleView).setImageResource(R.drawable.ic_jd_pause_black)
        } else {
            findViewById<AppCompatImageView>(R.id.ivToggleView).setImageResource(R.drawable.ic_jd_play_black)
        }
    }
}
