/*
 * Landscape playback overlay that sends taps and seek-bar drags to a JDLivePlayBackVideoView and
 * takes play state, progress and speed back through its public methods. The lock flag gates
 * toggleControl, so while locked only the lock strip can appear. A single disposable holds at most
 * one pending 3-second auto-hide timer, and starting a new one cancels the previous one. videoView
 * must be assigned before any click or seek callback runs.
 */
package com.valneno.module.live.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdLiveDetailViewControlLandscapeBinding
import com.valneno.smileback.live.live.liveRoom.view.JDLivePlayBackVideoView
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 横屏控制图层
 *
 */
class JDLiveVideoControlLandscapeView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    SeekBar.OnSeekBarChangeListener {

    /**
     * Inflates and attaches the layout to this view as parent, so every child exists before the
     * init block wires it.
     */
    private val binding =
        inflateBinding(JdLiveDetailViewControlLandscapeBinding::class.java, LayoutInflater.from(context), this, true)

    /**
     * Holds the one pending hide timer; timerDismissLockLayout and timerDismissControl share it,
     * so starting either cancels the other.
     */
    private var disposable: Disposable? = null

    /**
     * 锁屏
     */
    private var lock = false

    /**
     * 倍速选择
     */
    private var rateView: JDLiveVideoRateView? = null

    /**
     * Every handler reads this, so the owner must set it before the view can receive touches.
     */
    lateinit var videoView: JDLivePlayBackVideoView

    init {
        binding.seekView.setOnSeekBarChangeListener(this)

        binding.backView.onClick {
            videoView.back()
        }

        binding.backOffView.onClick {
            videoView.backOff()
        }

        binding.fastForwardView.onClick {
            videoView.fastForward()
        }

        binding.playView.onClick {
            videoView.toggle()
        }

        binding.speedView.onClick {
            showRateView()
        }

        binding.lockView.onClick {
            // Toggles the lock strip by its current visibility; only a newly shown strip gets the
            // 3-second hide timer.
            val show = !(binding.lockLayout.visibility == View.VISIBLE)
            toggleLockLayout(show)
            if (show) {
                timerDismissLockLayout()
            }
        }

        binding.lockChangeView.onClick {
            // Lock is flipped before changeLockLayout; on unlock this lets the control-hide timer
            // work, since toggleControl ignores calls while lock is true. Controls are auto-hidden
            // only while playback is set to play.
            lock = !lock
            changeLockLayout(lock)
            if (lock) {
                timerDismissLockLayout()
            } else {
                if (videoView.isPlayWhenReady()) {
                    timerDismissControl()
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Calls the video view's own timerCancel, which is separate from this view's disposable.
        videoView.timerCancel()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Seeks only on release, using the final progress in the units set by onSeek; a null seek
        // bar is ignored.
        seekBar ?: return
        videoView.seek(seekBar.progress)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    fun onPlayChanged() {
        // The pause icon shows while playback is set to play, and the play icon shows otherwise.
        binding.bufferView.visibility = if (videoView.isBuffering()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.playView.setImageResource(
            if (videoView.isPlayWhenReady()) {
                R.drawable.jd_media_pause
            } else {
                R.drawable.jd_media_play
            }
        )
    }

    fun toggleControl(show: Boolean) {
        // Ignored while locked, so callers and the control-hide timer cannot change the bars
        // behind the lock screen.
        if (lock) {
            return
        }

        binding.topBarLayout.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.bottomBarLayout.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.centerBarLayout.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.lockLayout.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun onSeek(progress: Long, progressStr: String, duration: Long, durationStr: String) {
        binding.playTimeView.text = progressStr
        binding.totalTimeView.text = durationStr

        // Max is set before progress so progress is clamped to the new max. For example, duration
        // 90000 with progress 45000 puts the thumb halfway. Both Long values are narrowed with
        // toInt.
        binding.seekView.max = duration.toInt()
        binding.seekView.progress = progress.toInt()
    }

    fun setSpeed(rate: Float) {
        // Uses Float's string form, so 1.5f shows "1.5x" and 1.0f shows "1.0x".
        binding.speedTextView.text = "${rate}x"
    }

    private fun showRateView() {
        // The rate picker is built once and cached, and its listener passes the chosen rate to
        // videoView. Each opening preselects the current rate.
        val rateView = rateView ?: JDLiveVideoRateView(context).also {
            rateView = it
            it.onRateListener = { rate ->
                videoView.setSpeed(rate)
            }
        }

        rateView.selectRate = videoView.currentRate()
        rateView.show(this)
    }

    private fun toggleLockLayout(show: Boolean) {
        timerCancel()
        binding.lockLayout.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun changeLockLayout(lock: Boolean) {
        timerCancel()
        // The lock strip stays visible in both states. Locking swaps the icon, shows lockView and
        // lockTextView and hides the three bars, and unlocking does the reverse.
        binding.lockLayout.visibility = View.VISIBLE

        if (lock) {
            binding.lockChangeView.setImageResource(R.drawable.jd_media_lock_close)
        } else {
            binding.lockChangeView.setImageResource(R.drawable.jd_media_lock_open)
        }

        binding.lockView.visibility = if (lock) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.lockTextView.visibility = if (lock) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.topBarLayout.visibility = if (lock) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.centerBarLayout.visibility = if (lock) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.bottomBarLayout.visibility = if (lock) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun timerCancel() {
        disposable?.dispose()
        disposable = null
    }

    private fun timerDismissLockLayout() {
        timerCancel()
        // Results are observed on the main thread, so the visibility change runs on the UI thread.
        disposable = Observable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                toggleLockLayout(false)
            }
    }

    private fun timerDismissControl() {
        timerCancel()
        disposable = Observable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                toggleControl(false)
            }
    }

    fun hideRate(): Boolean {
        // Returns true when no rate picker was ever created; otherwise it returns whatever hide
        // reports.
        return rateView?.hide() ?: true
    }

    fun isLock(): Boolean {
        return lock
    }
}
