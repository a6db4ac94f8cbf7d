/*
 * Landscape playback controls overlaid on a video view, forwarding button taps to the shared
 * QSMedia player or to JDVideoView panels and logging most taps with a tracking label. Player
 * callbacks from the base control view flow in to refresh the title, the seek bar, the times, the
 * play icon and the quality, subtitle and download buttons. A lock flag freezes the top, bottom
 * and center bars so only the lock strip stays usable. One disposable holds the single pending
 * three-second auto-hide timer, and each new timer or lock toggle cancels the old one first.
 */
package com.valneno.module.media.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar

import com.blankj.utilcode.util.NetworkUtils
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.databinding.JdMediaViewControlLandscapeBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toDuration
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaPIPHelper
import com.open.qskit.media.player.QSMediaSubtitleTrack
import com.open.qskit.media.player.QSMediaVideoQuality
import com.open.qskit.media.view.QSVideoBaseControlView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class JDVideoControlLandscapeView(context: Context, attrs: AttributeSet? = null) : QSVideoBaseControlView(context, attrs), SeekBar.OnSeekBarChangeListener {

    private val binding: JdMediaViewControlLandscapeBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = inflateBinding(JdMediaViewControlLandscapeBinding::class.java, layoutInflater, this, true)
        binding.seekView.setOnSeekBarChangeListener(this)
        // Each tap reaches videoView() from the base class; the panel buttons below cast it to
        // JDVideoView and do nothing if the cast fails.
        binding.backView.onClick { videoView().back() }
        binding.pipView.onClick { videoView().enterPictureInPicture(true) }
        binding.downloadView.onClick {
            JDTrackPlayerOperation.trackVideo(context, "横屏-下载")
            (videoView() as? JDVideoView)?.showCatalogueView(true)
        }
        binding.settingView.onClick {
            JDTrackPlayerOperation.trackVideo(context, "横屏-更多")
            (videoView() as? JDVideoView)?.showSettingView()
        }

        // 后退15s 前进15s 中心重播 中心下一个
        binding.backOffView.onClick {
            JDTrackPlayerOperation.trackVideo(context, "横屏-后退15s")
            // The argument is 15000 milliseconds; forward below uses the same step.
            QSMedia.rewind(15000L)
        }
        binding.fastForwardView.onClick {
            JDTrackPlayerOperation.trackVideo(context, "横屏-前进15s")
            QSMedia.forward(15000L)
        }
        binding.qsVideoControlReplay.onClick {
            // The end-of-playback overlay is hidden before restarting so it does not cover the
            // replayed video.
            binding.centerEndLayout.visibility = View.GONE
            QSMedia.play()
        }
        binding.qsVideoControlCenterNext.onClick {
            binding.centerEndLayout.visibility = View.GONE
            QSMedia.next()
        }
        binding.nextView.onClick {
            JDTrackPlayerOperation.trackVideo(context, "横屏-下一章")
            QSMedia.next()
        }
        binding.playView.onClick {
            // The tracking label is chosen from the state before the toggle, so tapping while
            // playing logs a pause.
            if (QSMedia.player.isPlayed())
                JDTrackPlayerOperation.trackVideo(context, "暂停")
            else
                JDTrackPlayerOperation.trackVideo(context, "播放")
            QSMedia.toggle()
        }
        binding.speedView.onClick {
            JDTrackPlayerOperation.trackVideo(context, "横屏-倍速")
            (videoView() as? JDVideoView)?.showRateView()
        }
        binding.qualityView.onClick {
            JDTrackPlayerOperation.trackVideo(context, "横屏-清晰度")
            (videoView() as? JDVideoView)?.showQualityView()
        }
        binding.subtitleView.onClick {
            JDTrackPlayerOperation.trackVideo(context, "横屏-字幕")
            (videoView() as? JDVideoView)?.showSubtitleTrackView()
        }
        binding.catalogueView.onClick {
            JDTrackPlayerOperation.trackVideo(context, "横屏-目录")
            (videoView() as? JDVideoView)?.showCatalogueView(false)
        }

        binding.lockView.onClick {
            // The lock strip's current visibility decides the action: a hidden strip is shown and
            // a visible one is hidden.
            val gone = this@JDVideoControlLandscapeView.findViewById<FrameLayout>(R.id.lock_layout).visibility != View.VISIBLE
            toggleLockLayout(gone)
            if (gone) {
                // Only a newly shown strip gets the three-second timer that hides it again.
                timerDismissLockLayout()
            }
        }

        binding.lockChangeView.onClick {
            // The flag flips before use, so every later step sees the new lock state.
            lock = !lock
            if (lock) JDTrackPlayerOperation.trackVideo(context, "横屏-锁屏") else JDTrackPlayerOperation.trackVideo(context, "横屏-解锁")
            videoView().changeLandscapeLock(lock)
            changeLockLayout(lock)
            if (lock) {
                timerDismissLockLayout()
            } else {
                // After unlocking, the bars are hidden automatically only while media plays; when
                // paused they stay on screen.
                if (QSMedia.player.isPlayed()) {
                    timerDismissControl()
                }
            }
        }

        binding.pipView.visibility = if (QSMediaPIPHelper.isSupportPictureInPicture()) View.VISIBLE else View.GONE

        // 默认隐藏下载按钮
        binding.downloadView.visibility = View.GONE

        // Called once here so the play icon, buffer spinner and end overlay match the player state
        // when the view is built.
        onPlayerStatusChanged()
    }

    override fun onPlayerItemChanged() {
        super.onPlayerItemChanged()
        reloadInfo()
        // Quality and subtitle buttons stay hidden for a new item until the player reports its
        // lists through the two callbacks below, which show them again.
        binding.qualityView.visibility = View.GONE
        binding.subtitleView.visibility = View.GONE
    }

    override fun onPlayerVideoQualityList(qualities: List<QSMediaVideoQuality>, quality: QSMediaVideoQuality) {
        super.onPlayerVideoQualityList(qualities, quality)
        binding.qualityView.visibility = View.VISIBLE
        changeVideoQuality(quality)
    }

    override fun onPlayerSubtitleTrackList(list: MutableList<QSMediaSubtitleTrack>, selected: QSMediaSubtitleTrack) {
        super.onPlayerSubtitleTrackList(list, selected)
        binding.subtitleView.visibility = View.VISIBLE
        binding.subtitleView.text = selected.showName()
    }

    fun changeVideoQuality(quality: QSMediaVideoQuality) {
        binding.qualityView.text = quality.getText(context)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only drags by the user rewrite the time label; programmatic progress updates come from
        // onPlayerSeek, which sets the label itself.
        if (fromUser) {
            binding.playTimeView.text = progress.toDuration()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * The seek is issued once on release, e.g. letting go at progress 90000 calls
     * QSMedia.seek(90000L).
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.let {
            QSMedia.seek(it.progress.toLong())
        }
    }

    override fun onPlayerStatusChanged() {
        super.onPlayerStatusChanged()
        // Resuming playback or buffering removes the end overlay that onPlayerEnd showed.
        if (QSMedia.isPlayingOrBuffering()) {
            binding.centerEndLayout.visibility = View.GONE
        }
        binding.bufferView.visibility = if (QSMedia.isBuffering()) View.VISIBLE else View.GONE
        binding.playView.setImageResource(if (QSMedia.isPlayingOrBuffering()) R.drawable.jd_media_pause else R.drawable.jd_media_play)
    }

    override fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {
        super.onPlayerSeek(progress, buffered, duration)
        binding.seekView.max = duration.toInt()
        // While the thumb is held, incoming progress is ignored so the player does not pull the
        // thumb away from the user's drag; max, buffered and total still update.
        if (!binding.seekView.isPressed) {
            binding.seekView.progress = progress.toInt()
            binding.playTimeView.text = progress.toDuration()
        }
        binding.seekView.secondaryProgress = buffered.toInt()
        binding.totalTimeView.text = duration.toDuration()
    }

    override fun onPlayerEnd() {
        super.onPlayerEnd()
        binding.centerEndLayout.visibility = View.VISIBLE
    }

    override fun onSafeInsetChanged(left: Int, top: Int, right: Int, bottom: Int) {
        super.onSafeInsetChanged(left, top, right, bottom)
        // The top bar takes the left, top and right insets, the bottom bar the left, right and
        // bottom, and the lock strip only the left.
        findViewById<FrameLayout>(R.id.top_bar_layout).setPadding(left, top, right, 0)
        findViewById<LinearLayout>(R.id.bottom_bar_layout).setPadding(left, 0, right, bottom)
        findViewById<FrameLayout>(R.id.lock_safe_layout).setPadding(left, 0, 0, 0)
    }

    override fun toggleControl(show: Boolean) {
        super.toggleControl(show)
        // The base class still runs first, but when locked or mid-drag the bars are left as they
        // are.
        if (lock) {
            return
        }
        if (findViewById<SeekBar>(R.id.seek_view).isPressed) {
            return
        }
        toggleView(findViewById(R.id.top_bar_layout), show)
        toggleView(findViewById(R.id.bottom_bar_layout), show)
        toggleView(findViewById(R.id.center_bar_layout), show)
        toggleView(findViewById(R.id.lock_layout), show)
    }

    override fun reloadInfo() {
        super.reloadInfo()
        binding.titleView.text = QSMedia.currentItem?.title
        binding.nextView.visibility = if (QSMedia.hasNext()) View.VISIBLE else View.GONE

        // 仅在联网且已购买本章时显示下载按钮
        val visible = QSMedia.currentItem?.let {
            val userId = JDUserHelper.get.userId()
            val userChapter = JDUserChapter.get(userId, it.tag)
            NetworkUtils.isConnected() && userChapter?.hasPurchase == true
        } ?: false
        findViewById<ImageView>(R.id.download_view).visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun toggleLockLayout(show: Boolean) {
        // Any pending auto-hide is cancelled first, so a timer started earlier cannot flip the
        // strip after this manual change.
        timerCancel()
        toggleView(findViewById(R.id.lock_layout), show)
    }

    private fun changeLockLayout(lock: Boolean) {
        timerCancel()
        // The lock strip is always shown here so the user can see the new lock state before a
        // timer hides it.
        toggleView(findViewById(R.id.lock_layout), true)
        if (lock) {
            findViewById<ImageView>(R.id.lock_change_view).setImageResource(R.drawable.jd_media_lock_close)
        } else {
            findViewById<ImageView>(R.id.lock_change_view).setImageResource(R.drawable.jd_media_lock_open)
        }
        findViewById<FrameLayout>(R.id.lock_view).visibility = if (lock) View.VISIBLE else View.GONE
        toggleView(findViewById(R.id.lock_text_view), lock)
        // The main bars take the opposite of the lock state: locking hides them and unlocking
        // shows them.
        toggleView(findViewById(R.id.top_bar_layout), !lock)
        toggleView(findViewById(R.id.bottom_bar_layout), !lock)
        toggleView(findViewById(R.id.center_bar_layout), !lock)
    }

    /**
     * Holds at most one pending auto-hide timer, shared by the lock-strip and control timers; each
     * new timer replaces the last.
     */
    private var disposable: Disposable? = null
    /**
     * True while the screen is locked; toggleControl checks it to keep the bars from reappearing.
     */
    private var lock = false

    fun isLock(): Boolean = lock

    private fun timerCancel() {
        disposable?.dispose()
        disposable = null
    }

    private fun timerDismissLockLayout() {
        timerCancel()
        // The timer is delivered on the main thread, so the view changes in the callback run where
        // Android requires them.
        disposable = Observable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // toggleLockLayout cancels the timer again through timerCancel, which clears the
                // already finished disposable.
                toggleLockLayout(false)
            }
    }

    private fun timerDismissControl() {
        timerCancel()
        disposable = Observable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Hiding goes through toggleControl, so it is skipped while locked or while the
                // seek bar is pressed.
                toggleControl(false)
            }
    }
}
