/*
 * Portrait control overlay for a playback video: every button, and the seek bar on release,
 * forwards to videoView, while the player calls back into onPlayChanged, onSeek and setSpeed to
 * refresh icons, times and the speed label. videoView is lateinit and must be assigned before any
 * click or callback reaches this view. A seek-bar drag cancels the video view's timer when the
 * touch starts and seeks once when it ends.
 */
package com.valneno.module.live.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.valneno.module.media.audio.dialog.JDAudioRateDialog
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdLiveDetailViewControlPortraitBinding
import com.valneno.smileback.live.live.liveRoom.view.JDLivePlayBackVideoView
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick

class JDLiveVideoControlPortraitView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), SeekBar.OnSeekBarChangeListener {
    private val binding = inflateBinding<JdLiveDetailViewControlPortraitBinding>(LayoutInflater.from(context), this, true).apply {
        seekView.setOnSeekBarChangeListener(this@JDLiveVideoControlPortraitView)
        backView.onClick {
            videoView.back()
        }
        shareView.onClick {
            videoView.share()
        }
        speedView.onClick {
            // Requires the view's context to be a JDBaseActivity, because the cast throws
            // otherwise; the picked rate goes straight to videoView.setSpeed.
            JDAudioRateDialog(context as JDBaseActivity, videoView?.currentRate()) {
                videoView.setSpeed(it)
            }.show()
        }

        playView.onClick {
            videoView.toggle()
        }
        backOffView.onClick {
            videoView.backOff()

        }
        fastForwardView.onClick {
            videoView.fastForward()
        }

        fullView.onClick {
            videoView.fullScreen()
        }



    }
    lateinit var videoView: JDLivePlayBackVideoView

    /**
     * Cancels the video view's timer for the length of the drag; onStopTrackingTouch then issues
     * the seek.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        videoView.timerCancel()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Seeking only on release, not in onProgressChanged, means one drag produces a single seek
        // to the final thumb position.
        seekBar?.let {
            videoView.seek(it.progress)
        }
    }


    fun onPlayChanged() {
        // The spinner is visible only while the player reports buffering, and the button shows the
        // pause icon whenever play-when-ready is set.
        binding.bufferView.visibility = if (videoView.isBuffering()){
            View.VISIBLE
        }else {
            View.GONE
        }
        binding.playView.setImageResource(if (videoView.isPlayWhenReady() )R.drawable.jd_media_pause else R.drawable.jd_media_play)
    }


    /**
     * Top, bottom and center bars switch together and at once, with no fade.
     */
    fun toggleControl(show : Boolean) {
        binding.topBarLayout.visibility = if (show)View.VISIBLE else View.GONE
        binding.bottomBarLayout.visibility = if (show)View.VISIBLE else View.GONE
        binding.centerBarLayout.visibility = if (show)View.VISIBLE else View.GONE
    }

    // Fades the view in or out, showing it before and hiding it after the animation
    private fun toggleView(view: View, show: Boolean) {
        view.animate().alpha(if (show) 1F else 0F)
                .withStartAction {
                    if (show) view.visibility = View.VISIBLE
                }.withEndAction {
                    if (!show) view.visibility = View.GONE
                }
                .start()
    }



    fun onSeek(progress: Long, progressStr: String, duration: Long, durationStr: String) {
        binding.playTimeView.text = progressStr
        binding.totalTimeView.text = durationStr
        // Max is set before progress because SeekBar clamps progress to its current max; with an
        // old max of 100, a new progress of 5000 would be cut to 100.
        binding.seekView.max = duration.toInt()
        binding.seekView.progress = progress.toInt()
    }

    fun setSpeed(rate: Float){
        // Kotlin float formatting gives 1.5f as "1.5x" and 1.0f as "1.0x".
        binding.speedTextView.text = "${rate}x"
    }


}
