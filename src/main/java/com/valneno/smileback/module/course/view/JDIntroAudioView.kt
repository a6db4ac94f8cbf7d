/*
 * Shows an intro audio title and a play button whose icon follows the shared QSAdPlayer's state.
 * While attached, the view is registered as a player listener. Most callbacks first check that the
 * player's url equals this view's intro_content, so several such views can share one player and
 * only the matching one changes its icon. A click toggles playback of that audio.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.valneno.smileback.R
import com.valneno.smileback.module.course.model.JDIntroInfo
import com.open.qskit.extension.setImageURL
import com.open.qskit.media.player.QSAdPlayer
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JDIntroAudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), QSAdPlayer.Listener {

    private var data: JDIntroInfo? = null

    /**
     * Holds the last play state seen for this audio, used to restore the right icon when loading
     * finishes.
     */
    private var lastPlaying = false

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_widget_intro_audio, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        QSAdPlayer.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        QSAdPlayer.removeListener(this)
    }

    fun setData(data: JDIntroInfo?) {
        this.data = data
        findViewById<TextView>(R.id.course_title_view).text = data?.media_title
        findViewById<QMUIRadiusImageView>(R.id.course_play_background_view).setOnClickListener {
            // Nothing is toggled when intro_content is null, but the click is still reported to
            // the analytics helper.
            data?.intro_content?.let { QSAdPlayer.toggle(it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // 重置UI
        resetUI()
    }

    fun pauseAudio() {
        if (isCurrent()) {
            QSAdPlayer.pause()
        }
    }

    private fun resetUI() {
        findViewById<ImageView>(R.id.course_play_status_view).setImageURL(R.drawable.jd_course_audio_intro_play)
    }

    /**
     * Returns false for a null or blank intro_content, so a view without audio ignores the play
     * and loading callbacks.
     */
    private fun isCurrent(): Boolean {
        if (data?.intro_content.isNullOrBlank()) return false
        val audio = data?.intro_content
        return audio == QSAdPlayer.url
    }

    override fun onLoadingChanged(player: QSAdPlayer, isLoading: Boolean) {
        if (isCurrent()) {
            if (isLoading) {
                findViewById<ImageView>(R.id.course_play_status_view).setImageURL(R.drawable.audio_loading)
            } else {
                // When loading ends, the icon goes back to playing or paused based on lastPlaying
                // instead of querying the player.
                onPlayChanged(player, lastPlaying)
            }
        }
    }

    override fun onPlayChanged(player: QSAdPlayer, isPlaying: Boolean) {
        if (isCurrent()) {
            lastPlaying = isPlaying
            if (isPlaying) {
                findViewById<ImageView>(R.id.course_play_status_view).setImageURL(R.drawable.jd_course_audio_playing)
            } else {
                findViewById<ImageView>(R.id.course_play_status_view).setImageURL(R.drawable.jd_course_audio_intro_play)
            }
        }
    }

    override fun onEnd(player: QSAdPlayer) {
        // Unlike the play and loading callbacks, end and error reset the icon without checking
        // isCurrent.
        findViewById<ImageView>(R.id.course_play_status_view).setImageURL(R.drawable.jd_course_audio_intro_play)
    }

    override fun onError(player: QSAdPlayer, error: Exception) {
        findViewById<ImageView>(R.id.course_play_status_view).setImageURL(R.drawable.jd_course_audio_intro_play)
    }
}
