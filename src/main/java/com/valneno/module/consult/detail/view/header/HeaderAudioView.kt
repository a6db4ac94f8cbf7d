/*
 * Header widget that plays one consultant's audio clip through the shared QSAdPlayer and mirrors
 * its state in a play/pause button, loading indicator, seek bar and time label. The player is
 * shared and reports events for whatever it is playing, so each callback first checks isCurrent;
 * only events for this view's resolved URL update the UI or send tracking. setData must run before
 * toggle has a URL to play. onPageHide and onPageShow pass state through needResumePlay to pause
 * and then resume across page visibility, and destroy unregisters the listener that init added.
 */
package com.valneno.module.consult.detail.view.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.bumptech.glide.request.RequestOptions
import com.valneno.module.common.image.JDNetImageViewActivity
import com.valneno.module.consult.detail.JDConsultantDetailTrackUtil
import com.valneno.smileback.R
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.main.media.audio.view.MyBlurTransformation
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSAdPlayer
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlinx.android.synthetic.main.consult_view_consultant_audio.view.*

class HeaderAudioView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet), QSAdPlayer.Listener {

    // File URL resolved from setData's url, compared with QSAdPlayer.url to decide whether the
    // shared player currently holds this clip.
    private var resUrl: String? = null
    private var consultantId: String? = null
    private var consultantName: String? = null
    // Set when playback was paused by hiding the page, so it can resume on show
    private var needResumePlay = false

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_consultant_audio, this)
        this.toggleView.onClick {
            toggle()
        }
        this.audioSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // The seek is applied only when the user releases the thumb, and only if the player
            // holds this clip, so a stale bar cannot move another clip.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (isCurrent()) {
                    QSAdPlayer.seekTo(seekBar.progress.toLong())
                }
            }
        })
        QSAdPlayer.addListener(this)
    }

    private fun isCurrent(): Boolean {
        // An unset or empty resUrl never counts as current, even if the player's url matches it.
        return !resUrl.isNullOrEmpty() && QSAdPlayer.url == resUrl
    }

    fun setData(
        url: String,
        audioDurationStr: String?,
        avatar: String?,
        consultantId: String?,
        consultantName: String?
    ) {
        // Clears any resume left pending from earlier data, so new data is never auto-played by
        // onPageShow.
        needResumePlay = false
        resUrl = JDNetwork.getFileURL(url)
        this.consultantId = consultantId
        this.consultantName = consultantName
        // The label starts at zero with the given duration string until onSeek reports the
        // player's real values.
        this.tvAudioTime.text = "00:00/$audioDurationStr"
        GlideUtils.loadImage(ivAvatar, JDNetwork.getImageURL(avatar))
        this.ivBackground.setImageURL(
            JDNetwork.getImageURL(avatar),
            RequestOptions.bitmapTransform(MyBlurTransformation(25, 4, 0)),
            R.color.jd_home_black
        )
        this.audioSeekBar.progress = 0
        resetDefaultUI()
        this.ivAvatar.onClick {
            JDNetImageViewActivity.startForUrl(context, avatar)
            JDConsultantDetailTrackUtil.trackButtonClickByContext(context, "head-image")
        }
    }

    private fun resetDefaultUI() {
        this.toggleView.setImageResource(R.drawable.consult_audio_play_white)
        this.loadingView.visibility = View.GONE
    }

    private fun toggle() {
        if (!isCurrent()) {
            // The other QSMedia player is stopped only when this clip is not already loaded, so
            // the two never play together; toggle then starts or pauses resUrl.
            stopOtherMedia()
        }
        QSAdPlayer.toggle(resUrl)
    }

    fun onPageHide() {
        // A clip that is still loading also counts, so hiding the page during buffering still
        // resumes it later.
        if (isCurrent() && (QSAdPlayer.isPlaying() || QSAdPlayer.isLoading())) {
            needResumePlay = true
            QSAdPlayer.pause()
        }
    }

    fun onPageShow(onLoading: Boolean) {
        // While the page is still loading, the flag is kept, so a later call with onLoading false
        // can resume.
        if (!onLoading && needResumePlay) {
            needResumePlay = false
            // The resume is skipped if another clip has taken over the player or playback has
            // already restarted.
            if (isCurrent() && !QSAdPlayer.isPlaying()) {
                toggle()
            }
        }
    }

    override fun onLoadingChanged(player: QSAdPlayer, isLoading: Boolean) {
        if (isCurrent()) {
            this.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    override fun onPlayChanged(player: QSAdPlayer, isPlaying: Boolean) {
        if (isCurrent()) {
            // Any play-state change ends loading, so the spinner is hidden before the button icon
            // is switched.
            this.loadingView.visibility = View.GONE
            if (isPlaying) {
                this.toggleView.setImageResource(R.drawable.consult_audio_pause_white)
                JDConsultantDetailTrackUtil.trackStartPlayByContext(
                    context,
                    consultantId,
                    consultantName,
                    false
                )
            } else {
                this.toggleView.setImageResource(R.drawable.consult_audio_play_white)
                // End tracking reports the player's position at the moment it paused, together
                // with the clip duration.
                JDConsultantDetailTrackUtil.trackEndPlayByContext(
                    context, consultantId, consultantName, false,
                    player.currentProgress, player.currentDuration
                )
            }
        }
    }

    override fun onSeek(
        player: QSAdPlayer,
        progress: Long,
        progressStr: String,
        duration: Long,
        durationStr: String,
        buffetProgress: Long,
        buffetProgressStr: String
    ) {
        if (isCurrent()) {
            this.tvAudioTime.text = "$progressStr/$durationStr"
            // The seek bar's max follows the player's duration, so its progress is in the same
            // unit that onStopTrackingTouch passes back to seekTo.
            this.audioSeekBar.max = duration.toInt()
            this.audioSeekBar.progress = progress.toInt()
        }
    }

    override fun onEnd(player: QSAdPlayer) {
        if (isCurrent()) {
            resetDefaultUI()
            // Reaching the end is tracked with the full duration as the progress value.
            JDConsultantDetailTrackUtil.trackEndPlayByContext(
                context, consultantId, consultantName, false,
                player.currentDuration, player.currentDuration
            )
        }
    }

    override fun onError(player: QSAdPlayer, error: Exception) {
        if (isCurrent()) {
            resetDefaultUI()
            UIUtils.makeToast(context, error.message)
        }
    }

    private fun stopOtherMedia() {
        // Stops QSMedia only if it is playing or buffering; otherwise the call is skipped.
        if (QSMedia.isPlaying() || QSMedia.isBuffering()) {
            QSMedia.stop()
        }
    }

    fun destroy() {
        QSAdPlayer.removeListener(this)
        // The player is stopped only if it still holds this clip, which leaves playback started by
        // other views running.
        if (isCurrent()) {
            QSAdPlayer.stop()
        }
    }

}
