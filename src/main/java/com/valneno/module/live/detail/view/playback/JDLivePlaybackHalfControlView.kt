/*
 * Half-screen playback controls: this view follows the same hook pattern as the full-screen view
 * and also reads its state from playView. It has no message list, and its bag-count hook does
 * nothing. Controller visibility hides the top bar, bottom bar and center bar together. Seek-bar
 * updates are held back while the thumb is pressed, and the seek is sent on release. changeCanFill
 * chooses between the fill button and the full-screen button, and it also depends on the screen
 * height.
 */
package com.valneno.module.live.detail.view.playback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdLiveDetailViewPlaybackHalfBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenHeight
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toDuration

class JDLivePlaybackHalfControlView(context: Context) :
    JDLivePlaybackBaseControlView(context) {

    private val binding =
        JdLiveDetailViewPlaybackHalfBinding.inflate(LayoutInflater.from(context), this)

    override val playerLayout: ViewGroup
        get() = binding.playerLayout

    override val uiLayout: ViewGroup
        get() = binding.uiLayout

    override val msgRecyclerView: RecyclerView?
        get() = null

    override fun onUIChanged() {

    }

    override fun onPlayerStatusChanged() {
        if (playView.isPlayingOrBuffering) {
            binding.smallPlayView.setImageResource(R.drawable.jd_media_pause)
        } else {
            binding.smallPlayView.setImageResource(R.drawable.jd_media_play)
        }
    }

    override fun onControllerChanged() {
        // All three bars share one flag, and invisible keeps their space so the video area does
        // not shift.
        binding.topLayout.isInvisible = playView.isHideController
        binding.bottomLayout.isInvisible = playView.isHideController
        binding.centerBarLayout.isInvisible = playView.isHideController
    }

    override fun onSeekChanged() {
        binding.totalTimeView.text = playView.currentDuration().toDuration()
        binding.seekView.max = playView.currentDuration().toInt()
        binding.seekView.secondaryProgress = playView.currentBuffered().toInt()
        // Skipped while the thumb is held, so playback ticks do not pull it away from the user's
        // drag.
        if (binding.seekView.isPressed.not()) {
            binding.playTimeView.text = playView.currentProgress().toDuration()
            binding.seekView.progress = playView.currentProgress().toInt()
        }
    }

    override fun onLiveBagCountChanged() {

    }

    override fun onRateChanged() {
        binding.speedTextView.text = playView.rateText
    }

    /**
     * When canFill is true, the fill button is shown and the full-screen button is gone. When it
     * is false, the fill button is gone and the full-screen button is shown, unless the screen is
     * taller than 750 dp. For example, a 2400 px screen at density 3 is taller than 750 dp (2250
     * px), so both buttons end up hidden.
     */
    fun changeCanFill(canFill: Boolean){
        binding.toFillView.isVisible = canFill
        binding.toFullView.isGone = canFill
        if (canFill.not()){
            // Hide the full-screen button on tall screens
            if (750.dp2px() < context.getScreenHeight()){
                binding.toFullView.isGone = true
            }
        }
    }

    init {
        binding.backView.onClick {
            // In half mode the back button calls back(), while the full-screen view's back button
            // switches to half mode.
            playView.back()
        }
        binding.shareView.onClick {
            playView.share()
        }
        binding.speedView.onClick {
            playView.showRate()
        }
        binding.toFillView.onClick {
            playView.changeFillMode()
        }
        binding.toFullView.onClick {
            playView.changeFullMode()
        }
        binding.smallPlayView.onClick {
            playView.toggle()
        }
        binding.backOffView.onClick {
            playView.rewind()
        }
        binding.fastForwardView.onClick {
            playView.forward()
        }
        binding.seekView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes come from onSeekChanged, which sets the label
                // itself, so only user drags are handled here.
                if (fromUser) {
                    binding.playTimeView.text = progress.toDuration()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                playView.onSeekTouch()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The single seek is sent on release, using the thumb position in
                // currentDuration's units.
                playView.seek(seekBar.progress.toLong())
            }
        })



    }

}
