/*
 * Plays a consultant's header video inside a banner holder, driving one shared QSAdPlayer that
 * every instance registers with as a listener. setData records the media URL and then takes one of
 * two paths. It schedules a muted autoplay after one second when on Wi-Fi and nothing else is
 * playing. Otherwise it shows a network hint with cancel and continue buttons. Taps, double taps,
 * the seek bar, mute and fullscreen controls call the shared player, and its callbacks update this
 * view only while isCurrent matches the player's url to this src. The bottom control panel hides
 * itself after three seconds via an Rx timer. destroy must be called to leave fullscreen, stop our
 * playback and unregister the listener.
 */
package com.valneno.module.consult.detail.view.header

import android.annotation.SuppressLint
import android.app.Activity
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.SeekBar
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.ExpertHeadMedia
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewConsultantVideoBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.cancelFullScreen
import com.open.qskit.extension.getRootView
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setFullScreen
import com.open.qskit.extension.setLandscape
import com.open.qskit.extension.setPortrait
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSAdPlayer
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@SuppressLint("ClickableViewAccessibility", "SetTextI18n")
internal class HeaderVideoView(
    parent: ViewGroup,
    override val binding: ConsultViewConsultantVideoBinding = ConsultViewConsultantVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : IJDConsultantBannerHolder(binding), QSAdPlayer.Listener {

    /**
     * videoContent is moved between this container and the activity's root view when fullscreen
     * changes, and initParent is where it returns on exit.
     */
    private val initParent: FrameLayout = binding.root
    private val videoContent: View = binding.videoContent

    /**
     * Resolved media URL, compared with the shared player's url to decide whether player callbacks
     * belong to this view.
     */
    private var src: String? = null
    private var needResumePlay = false
    private var trackHelper: JDConsultTrackHelper? = null
    private var consultantId: String? = null
    private var consultantName: String? = null

    private var disposable: Disposable? = null

    /**
     * Set by destroy so the delayed autoplay scheduled in setData does nothing after teardown.
     */
    private var destroyed = false

    /**
     * Fed from layoutVideo's touch listener; both handlers consume the event and do nothing while
     * another source owns the player.
     */
    private val gestureDetector = GestureDetector(parent.context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // 切换底部控制面板
            if (!isCurrent) return true
            // The panel toggles only once playback has been started, i.e. while the start button
            // is hidden; showing it arms the three-second auto-hide.
            if (binding.ivStartView.visibility != View.VISIBLE) {
                bottomControlShow = !bottomControlShow
                if (bottomControlShow) {
                    startAutoHideControlTimer()
                }
            }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // 切换暂停 播放
            if (!isCurrent) return true
            toggle()
            return true
        }
    })

    /**
     * Starts true so the first autoplay is silent; the setter mirrors the value onto the mute
     * button's selected state.
     */
    private var isMute = true // 是否静音
        set(value) {
            field = value
            binding.ivVideoMute.isSelected = isMute
        }
    /**
     * False whenever src is null, so a view without data never reacts to player events.
     */
    private val isCurrent: Boolean
        get() = src != null && src == QSAdPlayer.url // 是否是当前正在播放的媒体

    init {
        // 播放/暂停切换
        binding.toggleView.onClick { toggle() }
        // 开始播放
        binding.ivStartView.onClick { startPlay(false) }
        // 进度条
        binding.seekView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int , fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 滑动过程中 停止自动隐藏任务
                timerCancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 停止滑动后 开始自动隐藏任务
                if (isCurrent) {
                    // The seek bar's max is the duration set in onSeek, so its progress is already
                    // in the player's units.
                    QSAdPlayer.seekTo(seekBar.progress.toLong())
                }
                startAutoHideControlTimer()
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })

        // 全屏切换
        binding.ivFullScreen.onClick { changeFullScreen() }

        // 触摸视频区域
        binding.layoutVideo.setOnClickListener { v: View -> SensorsDataAutoTrackHelper.trackViewOnClick(v) }

        // 触摸展示控制UI
        binding.layoutVideo.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        // mute 切换
        binding.ivVideoMute.onClick {
            // Local state flips first, then the new value is pushed to the shared player.
            isMute = !isMute
            QSAdPlayer.setMute(isMute)
        }

        // 监听播放状态
        QSAdPlayer.addListener(this)
    }

    /**
     * Rebinds the holder to new media: clears state, loads the cover and restores the idle UI
     * before deciding on autoplay.
     */
    override fun setData(data: ExpertHeadMedia?, trackHelper: JDConsultTrackHelper) {
        needResumePlay = false
        this.trackHelper = trackHelper
        this.src = JDNetwork.getFileURL(data?.resUrl)
        this.consultantId = data?.expertId
        this.consultantName = data?.expertName

        binding.ivCover.loadImage(
            JDNetwork.getImageURL(data?.image),
            placeholder = R.drawable.jd_home_video_cover_placeholder
        )

        resetDefaultUI()

        // The else branch covers both non-Wi-Fi networks and Wi-Fi while other media is already
        // playing.
        @Suppress("DEPRECATION")
        if (!QSAdPlayer.isPlaying() && !QSMedia.isPlaying() && NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
            binding.layoutNetHint.visibility = View.GONE
            // 当前无播放的媒体 延迟1秒播放
            ThreadUtils.runOnUiThreadDelayed({
                // Re-checked after the delay because the view may have been destroyed or other
                // media started during that second.
                if (destroyed || QSAdPlayer.isPlaying() || QSMedia.isPlaying()) return@runOnUiThreadDelayed // 到时再判断一次
                startPlay(isMute)
            }, 1_000)
        } else {
            binding.ivStartView.visibility = View.GONE
            // An empty handler makes the overlay clickable so taps on it are consumed instead of
            // reaching the video area below.
            binding.layoutNetHint.onClick { }
            binding.layoutNetHint.visibility = View.VISIBLE
            binding.btnCancelPlay.onClick {
                binding.layoutNetHint.visibility = View.GONE
                binding.ivStartView.visibility = View.VISIBLE
            }
            binding.btnContinuePlay.onClick {
                binding.layoutNetHint.visibility = View.GONE
                startPlay(false)
            }
        }
    }

    /**
     * Autoplay passes the current mute flag (true on first bind), while user-started play uses the
     * default false so it is audible.
     */
    private fun startPlay(isMute: Boolean = false) {
        this.isMute = isMute
        play()
        binding.ivStartView.visibility = View.GONE
        // Showing the panel also cancels any pending timer through the setter; onPlayChanged
        // re-arms it once playback begins.
        bottomControlShow = true
    }

    override fun onMuteChanged(mute: Boolean) {
        if (isCurrent) {
            this.isMute = mute
        }
    }

    private fun toggle() {
        // Pauses only when our source is the one playing; every other state, including another
        // source loaded, goes through play().
        if (isCurrent && QSAdPlayer.isPlaying()) {
            pause()
        } else {
            play()
        }
    }

    private fun play() {
        stopOtherMedia()
        // If the player already holds our source, toggle resumes it; otherwise play loads src into
        // displayView. The pause icon is set before the player reports back.
        if (isCurrent) {
            QSAdPlayer.toggle(src, binding.displayView, isMute)
            binding.toggleView.setImageResource(R.drawable.consult_video_pause_white)
        } else {
            QSAdPlayer.play(src, binding.displayView, isMute)
            binding.toggleView.setImageResource(R.drawable.consult_video_pause_white)
        }
    }

    private fun pause() {
        QSAdPlayer.pause()
    }

    /**
     * Returns to cover plus start button with the panel hidden; used on bind, on completion and on
     * error.
     */
    private fun resetDefaultUI() {
        timerCancel()
        binding.toggleView.setImageResource(R.drawable.consult_video_play_white)
        binding.loadingView.visibility = View.GONE
        binding.ivCover.visibility = View.VISIBLE
        binding.ivStartView.visibility = View.VISIBLE
        bottomControlShow = false
    }

    override fun onLoadingChanged(player: QSAdPlayer, isLoading: Boolean) {
        if (isCurrent) {
            binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    override fun onPlayChanged(player: QSAdPlayer, isPlaying: Boolean) {
        if (isCurrent) {
            // Any state change of our source means loading is over and frames exist, so the cover
            // and spinner are dropped.
            binding.ivCover.visibility = View.GONE
            binding.loadingView.visibility = View.GONE
            if (isPlaying) {
                binding.toggleView.setImageResource(R.drawable.consult_video_pause_white)
                // The timer is re-armed only if the panel is already visible, so resuming does not
                // pop the controls up.
                if (bottomControlShow) startAutoHideControlTimer()

                trackHelper?.trackStartPlay(consultantId, consultantName, true)
            } else {
                binding.toggleView.setImageResource(R.drawable.consult_video_play_white)
                // On pause the controls are forced visible with no auto-hide timer, and the stop
                // is tracked with the current progress and duration.
                bottomControlShow = true

                trackHelper?.trackEndPlay(consultantId, consultantName, true, player.currentProgress, player.currentDuration)
            }
        }
    }

    override fun onSeek(player: QSAdPlayer, progress: Long, progressStr: String, duration: Long, durationStr: String, buffetProgress: Long, buffetProgressStr: String) {
        if (isCurrent) {
            binding.tvProgress.text = progressStr
            binding.tvDuration.text = durationStr
            // Long values are narrowed to Int for SeekBar, e.g. duration 125000 and progress 62500
            // put the thumb at the midpoint.
            binding.seekView.max = duration.toInt()
            binding.seekView.progress = progress.toInt()
            binding.seekView.secondaryProgress = buffetProgress.toInt()
        }
    }

    override fun onEnd(player: QSAdPlayer) {
        if (isCurrent) {
            resetDefaultUI()
            // On completion the reported progress equals the full duration.
            trackHelper?.trackEndPlay(consultantId, consultantName, true, player.currentDuration, player.currentDuration)
        }
    }

    override fun onError(player: QSAdPlayer, error: Exception) {
        if (isCurrent) {
            resetDefaultUI()
            QSToastUtil.show(error.message)
        }
    }

    fun destroy() {
        destroyed = true
        // Fullscreen is left first so the activity returns to portrait and videoContent goes back
        // to initParent.
        if (isFullScreen()) {
            changeFullScreen()
        }
        if (isCurrent) {
            QSAdPlayer.stop()
        }
        QSAdPlayer.removeListener(this)
    }

    fun exitFullScreen() {
        if (isFullScreen()) {
            changeFullScreen()
        }
    }

    /**
     * Fullscreen state lives in the fullscreen button's selected flag, which changeFullScreen
     * flips.
     */
    fun isFullScreen() = binding.ivFullScreen.isSelected

    private fun changeFullScreen() {
        val context = binding.root.context

        // With a non-Activity context nothing moves and the flag is left unchanged.
        if (context is Activity) {
            (videoContent.parent as? ViewGroup)?.removeView(videoContent)

            if (isFullScreen()) {
                context.cancelFullScreen()
                context.setPortrait()
                initParent.addView(videoContent, MATCH_PARENT, MATCH_PARENT)
            } else {
                context.setFullScreen()
                context.setLandscape()
                context.getRootView().addView(videoContent, MATCH_PARENT, MATCH_PARENT)
            }

            binding.ivFullScreen.isSelected = !binding.ivFullScreen.isSelected
        }
    }

    /**
     * The getter reads visibility; the setter always cancels the timer, so showing the panel with
     * auto-hide needs a later startAutoHideControlTimer call.
     */
    private var bottomControlShow: Boolean
        get() = binding.layoutControl.visibility == View.VISIBLE
        set(show) {
            timerCancel()
            binding.layoutControl.visibility = if (show) View.VISIBLE else View.GONE
        }

    private fun startAutoHideControlTimer() {
        timerCancel()
        // Armed only while the panel is visible; after three seconds it hides the panel on the
        // main thread.
        if (binding.layoutControl.visibility == View.VISIBLE) {
            disposable = Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    bottomControlShow = false
                    disposable = null
                }
        }
    }

    private fun timerCancel() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * QSMedia is a separate player, stopped here so its audio and this video never play together.
     */
    private fun stopOtherMedia() {
        // 已经有其他内容在播放，强制释放
        if (QSMedia.isPlaying() || QSMedia.isBuffering()) {
            QSMedia.stop()
        }
    }
}
