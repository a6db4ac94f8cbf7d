/*
 * Wraps a QSMediaAdPlayer in a layout with a cover image, title bar, play toggle, seek bar and
 * time labels, and mirrors player callbacks onto those views. A caller first calls prepare to
 * store an item and reset the UI. The toggle button then either prepares the player with that item
 * or toggles playback if the player already holds it. The view listens to the player only while
 * attached to a window, and detaching stops playback. A three-second timer hides the controls
 * while playing and is cancelled whenever the controls are toggled or the seek bar is touched.
 */
package com.open.qskit.media.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.toDuration
import com.open.qskit.media.databinding.QsAdViewBinding
import com.open.qskit.media.player.QSMediaAdPlayer
import com.open.qskit.media.player.QSPlayerListener
import com.open.qskit.media.player.QSSimpleMediaItem
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 图片 – 视频播放器
 *
 */
class QSSimpleVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : QMUIConstraintLayout(context, attrs), QSPlayerListener {

    /**
     * 播放
     */
    var onPlayListener: (() -> Unit)? = null

    /**
     * 暂停
     */
    var onPauseListener: ((Long, Long) -> Unit)? = null

    private val binding = QsAdViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val player = QSMediaAdPlayer()

    /**
     * Holds the pending auto-hide timer. Only one runs at a time, because each new timer and each
     * toggleControl call dispose the previous one.
     */
    private var disposable: Disposable? = null

    private var item: QSSimpleMediaItem? = null

    init {
        player.attachVideoView(binding.root)
        binding.qsAdToggle.onClick { toggle() }
        binding.qsAdProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                timerCancel()
            }

            // Seeks to the bar's position, which uses the same units as the duration set in
            // onPlayerSeek, then restarts auto-hide only if playback goes on.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player.seek(seekBar.progress.toLong())
                if (player.isPlayingOrBuffering) {
                    timerDismissControl()
                }
            }

        })
        binding.qsAdTouchView.setOnClickListener {
            if (player.isPlayingOrBuffering) {
                // While playing, a tap flips the controls, and showing them also starts the
                // auto-hide timer. While paused, taps do nothing here.
                if (binding.qsAdCenterBar.visibility == VISIBLE) {
                    toggleControl(false)
                } else {
                    toggleControl(true)
                    timerDismissControl()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        player.addListener(this)
        resetUI()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player.removeListener(this)
        player.stop()
    }

    private fun resetUI() {
        toggleControl(true)
        // The top bar appears only when a non-blank title exists, and toggleControl keeps the same
        // guard.
        binding.qsAdTopBar.isVisible = !binding.qsAdTitle.text.isNullOrBlank()
        binding.qsAdCover.isVisible = true
        binding.qsAdBuffer.isGone = true
        binding.qsAdToggle.isVisible = true
        binding.qsAdToggle.isSelected = false
        binding.qsAdBottomBar.isGone = true
    }

    private fun toggleControl(show: Boolean) {
        timerCancel()
        if (!binding.qsAdTitle.text.isNullOrBlank()) {
            binding.qsAdTopBar.isVisible = show
        }
        binding.qsAdCenterBar.isVisible = show
        binding.qsAdBottomBar.isGone = !show
    }

    private fun timerCancel() {
        disposable?.dispose()
    }

    private fun timerDismissControl() {
        timerCancel()
        // The timer fires on an io thread but is observed on the main thread, because
        // toggleControl changes views.
        disposable = Observable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                toggleControl(false)
            }
    }

    /**
     * 准备播放
     */
    fun prepare(src: String?, chapterId: String?, title: String? = null, cover: String? = null) {
        val info = QSSimpleMediaItem()
        info.src = src
        info.tag = chapterId
        info.title = title
        info.cover = cover
        info.video = true
        item = info
        binding.qsAdTitle.setText(title)
        binding.qsAdCover.loadImage(cover)
        resetUI()
    }

    private fun toggle() {
        val mediaItem = item ?: return
        // If the player already holds this item, play and pause are toggled. Otherwise the player
        // is prepared with it, which is how the first tap starts playback.
        if (player.item == mediaItem) {
            player.toggle()
            return
        }
        player.prepare(mediaItem)
    }

    fun pause() {
        player.pause()
    }

    fun stop() {
        player.stop()
    }

    override fun onPlayerStatusChanged() {
        super.onPlayerStatusChanged()
        // The screen stays awake only while playing or buffering. During buffering the spinner
        // replaces the toggle, and the selected state marks the toggle as playing.
        keepScreenOn = player.isPlayingOrBuffering
        binding.qsAdBuffer.isVisible = player.isBuffering
        binding.qsAdToggle.isGone = player.isBuffering
        binding.qsAdToggle.isSelected = player.isPlayingOrBuffering
    }

    override fun onPlayerReceiveFirstIFrame() {
        super.onPlayerReceiveFirstIFrame()
        binding.qsAdCover.isGone = true
    }

    override fun onPlayerPlay() {
        super.onPlayerPlay()
        onPlayListener?.invoke()
        toggleControl(false)
    }

    override fun onPlayerPause() {
        super.onPlayerPause()
        onPauseListener?.invoke(player.currentProgress, player.currentDuration)
        toggleControl(true)
    }

    override fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {
        super.onPlayerSeek(progress, buffered, duration)
        // Duration and progress are narrowed to Int for the SeekBar, so values above Int.MAX_VALUE
        // wrap around.
        binding.qsAdProgress.max = duration.toInt()
        binding.qsAdProgress.progress = progress.toInt()
        binding.qsAdStart.text = progress.toDuration()
        binding.qsAdEnd.text = duration.toDuration()
    }

    override fun onPlayerEnd() {
        super.onPlayerEnd()
        // End and error both return the view to its initial cover-and-toggle state.
        resetUI()
    }

    override fun onPlayerError(event: Int) {
        super.onPlayerError(event)
        resetUI()
    }

}
