/*
 * Shows one video inside a screen, backed by the single shared player `QSAdPlayer`, which several
 * such views can use in turn. A view counts as the owner of playback only while its `src` equals
 * the player's url, and every callback and control checks this through `isCurrent`. The caller
 * sets data with `setViewData`, then starts playback with `toggle` or `play`. The player's
 * listener callbacks then drive the cover, loading, seek and control UI, and hand events to an
 * `OnPlayEventListener`. Full screen moves this view into the activity's decor view and back into
 * the parent it first had.
 */
package com.valneno.smileback.home.detail.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeViewVideoInDetailBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.cancelFullScreen
import com.open.qskit.extension.isFullScreen
import com.open.qskit.extension.setFullScreen
import com.open.qskit.extension.setLandscape
import com.open.qskit.extension.setPortrait
import com.open.qskit.extension.loadImage
import com.open.qskit.media.player.QSAdPlayer
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class JDHomeActVideoView constructor(context: Context, attrs: AttributeSet? = null) :
    QMUIConstraintLayout(context, attrs),QSAdPlayer.Listener {
    private val binding = JdHomeViewVideoInDetailBinding.inflate(LayoutInflater.from(context), this)
    private var src: String? = null
    private var cover: String? = null
    /**
     * Total length in ms. It starts at 0 and is replaced by `setViewData` and by each `onSeek`
     * while this view is current.
     */
    private var duration: Long? = 0L
    /**
     * Last known position in ms. `play` and `toggle` resume from it when the player switches to
     * this `src` from another url.
     */
    var progress: Long? = 0L
        private set
    private var onEventListener: OnPlayEventListener? = null
    /**
     * True only while `setFullScreen` or `cancelFullScreen` moves this view to another parent.
     * `removeView` fires `onDetachedFromWindow`, and this flag stops that call from removing the
     * listener and pausing the video during the move.
     */
    private var onFullScreenChangeIng = false
    /**
     * When false, `toggleControl`, `timerCancel` and `timerDismissControl` all return at once, so
     * the controls are never hidden by taps or by the timer. Setting it to true installs a tap
     * handler on the touch layer; setting it to false removes that handler.
     */
    var enableHideToggle = false
        set(value) {
            field = value
            binding.jdHomeVideoTouchView.setOnClickListener(if (value) {
                View.OnClickListener {
                    // Taps act only while this view owns a video that is playing. Showing the
                    // controls also starts the 3-second auto-hide.
                    if (isCurrent() && QSAdPlayer.isPlaying()) {
                        if (binding.layoutControl.visibility == View.VISIBLE) {
                            toggleControl(false)
                        } else {
                            toggleControl(true)
                            timerDismissControl()
                        }
                    }
                }
            } else null)
        }
    /**
     * The pending auto-hide timer. It is disposed before a new one replaces it, so only one timer
     * runs at a time.
     */
    private var disposable: Disposable? = null
    var onToggle: (() -> Unit)? = null

    init {
        setBackgroundResource(R.color.jd_home_black)
        binding.toggleView.onClick { toggle() }
        binding.ivFullScreen.onClick {
            val activity = context
            if (activity is Activity) {
               if (activity.isFullScreen()){
                   cancelFullScreen()
               }else{
                   setFullScreen()
               }
            }
        }
        binding.ivCancelFullScreen.onClick {
            cancelFullScreen()
        }
        // Adds the status bar height to the start margin of the cancel-full-screen button, once,
        // at construction.
        val layoutParams = binding.ivCancelFullScreen.layoutParams
        if (layoutParams is MarginLayoutParams) {
            layoutParams.marginStart = layoutParams.marginStart + QSAppUtil.statusBarHeight
        }
        binding.videoSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            // Cancels the pending auto-hide so the controls stay visible while the user drags.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                timerCancel()
            }

            // `onSeek` sets the bar's max to the duration in ms, so the bar position is already a
            // time in ms for `seekTo`.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (isCurrent()) {
                    QSAdPlayer.seekTo(seekBar.progress.toLong())
                }
            }

        })
    }

    fun toggle() {
        // These values are read before the toggle, because the toggle may switch the player's url.
        // For example, if this view saved 42000 ms and the player held another video, the player
        // seeks to 42000 after loading `src`.
        val oldProgress = progress ?: 0L;
        val oldUrl = QSAdPlayer.url
        QSAdPlayer.toggle(src, binding.displayView)
        if (oldUrl != src && oldProgress > 0L) {
            QSAdPlayer.seekTo(oldProgress)
        }
        // The event reported is chosen by the player's play-when-ready state after the toggle.
        if (QSAdPlayer.isPlayWhenReady()) {
            onEventListener?.onPlay()
        } else {
            onEventListener?.onPauseOrStop(
                QSAdPlayer.currentProgress(),
                QSAdPlayer.currentDuration()
            )
        }
        onToggle?.invoke()
    }

    /**
     * Returns the view to its look before playback: cover shown, loading hidden, play button
     * unselected, and only the total duration in the label.
     */
    fun resetUI() {
        toggleControl(true)
        binding.coverView.loadImage(JDNetwork.getImageURL(cover))
        binding.layoutLoading.visibility = GONE
        binding.coverView.visibility = VISIBLE
        binding.toggleView.visibility = VISIBLE
        binding.toggleView.isSelected = false
        binding.tvVideoDuration.text = DateUtils.millToMS(duration)
    }

    private fun toggleControl(show: Boolean) {
        if (!enableHideToggle) {
            return
        }
        timerCancel()
        // The top control bar is changed only in full screen; in normal layout it is left as it
        // is.
        val fullScreen = QMUIDisplayHelper.isFullScreen(context as Activity)
        if (fullScreen) {
            binding.layoutControlTop.visibility = if (show) View.VISIBLE else GONE
        }
        binding.layoutControl.visibility = if (show) View.VISIBLE else GONE
    }

    private fun timerCancel() {
        if (!enableHideToggle) {
            return
        }
        disposable?.dispose()
    }

    private fun timerDismissControl() {
        if (!enableHideToggle) {
            return
        }
        timerCancel()
        // The timer runs on the io scheduler and delivers on the main thread, because
        // `toggleControl` changes views.
        disposable = Observable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                toggleControl(false)
            }
    }

    /**
     * A null `src` is never current, even if the player's url is also null.
     */
    private fun isCurrent(): Boolean {
        return src != null && src == QSAdPlayer.url
    }

    /**
     * True only for a non-empty `src` that the player holds and is playing.
     */
    fun isPlaying(): Boolean {
        return !(src == null || src.isNullOrEmpty()) && isCurrent() && QSAdPlayer.isPlaying()
    }

    /**
     * If the player already holds this `src` at a position above 0, the view takes over that
     * position, reattaches the surface and hides the cover. Otherwise progress goes back to 0 and
     * the cover is shown, with a placeholder for both loading and error.
     */
    fun setViewData(src: String, cover: String, duration: Long) {
        this.src = src
        this.cover = cover
        this.duration = duration
        if (isCurrent() && QSAdPlayer.currentProgress() > 0L) {
            progress = QSAdPlayer.currentProgress()
            QSAdPlayer.bindView(binding.displayView)
            binding.coverView.visibility = GONE
        } else {
            progress = 0L
            binding.coverView.loadImage(
                JDNetwork.getImageURL(cover),
                placeholder = R.drawable.jd_home_video_cover_placeholder,
                error = R.drawable.jd_home_video_cover_placeholder
            )
            binding.coverView.visibility = VISIBLE
        }
        // With progress 0 and a duration of 95000 ms, the label shows 0 as minutes and seconds, a
        // slash, then 95000 ms as minutes and seconds.
        binding.tvVideoDuration.text = "${DateUtils.millToMS(progress)}/${DateUtils.millToMS(this.duration)}"
    }

    /**
     * Detaches the listener and the player's surface but does not pause, unlike
     * `onDetachedFromWindow`.
     */
    fun recycleDisplayView() {
        QSAdPlayer.removeListener(this)
        QSAdPlayer.bindView(null)
    }

    /**
     * Recorded only on the first attach, so the later attach to the decor view does not replace
     * it. `cancelFullScreen` puts the view back here.
     */
    private var initParent: ViewParent? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (initParent == null) {
            initParent = parent
        }
        // Registered on each attach; removed on detach, except during a full-screen switch.
        QSAdPlayer.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!onFullScreenChangeIng) {
            QSAdPlayer.removeListener(this)
            if (isCurrent()) {
                QSAdPlayer.pause()
            }
        }
    }

    override fun onLoadingChanged(player: QSAdPlayer, isLoading: Boolean) {
        super.onLoadingChanged(player, isLoading)
        if (isCurrent()) {
            binding.layoutLoading.visibility = if (isLoading) VISIBLE else GONE
        }
    }

    override fun onPlayChanged(player: QSAdPlayer, isPlaying: Boolean) {
        super.onPlayChanged(player, isPlaying)
        if (isCurrent()) {
            // The screen is kept on only while this video plays.
            keepScreenOn = isPlaying
            binding.layoutLoading.visibility = GONE
            binding.toggleView.isSelected = isPlaying
            // The cover shows only when playback is paused at position 0. Controls appear when
            // paused and hide when playing.
            binding.coverView.visibility =
                if (QSAdPlayer.currentProgress() == 0L && !isPlaying) VISIBLE else GONE
            toggleControl(!isPlaying)
        }
    }

    override fun onVideoSizeChanged(player: QSAdPlayer, width: Int, height: Int) {
        if (isCurrent()) {
            // Fit the video inside this view while keeping its aspect ratio
            val params = binding.displayView.layoutParams
            // Compares aspect ratios. For a 1080x600 view (1.8) and a 1280x720 video (about 1.78),
            // the view is wider, so the height fills and the width becomes 600/720*1280 = 1066.
            if ((this.width.toFloat() / this.height) > (width.toFloat() / height)) {
                params.width = (this.height / height.toFloat() * width).toInt()
                params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            } else {
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                params.height = (this.width / width.toFloat() * height).toInt()
            }
            binding.displayView.layoutParams = params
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
        // Keeps `duration` and `progress` in step with the player and resizes the seek bar so its
        // max equals the duration in ms.
        if (isCurrent()) {
            this.duration = duration
            this.progress = progress
            binding.tvVideoDuration.text = "$progressStr/$durationStr"
            binding.videoSeek.max = duration.toInt()
            binding.videoSeek.progress = progress.toInt()
            onEventListener?.onSeek(progress, duration)
        }
    }

    fun bindDisplayView() {
        QSAdPlayer.bindView(binding.displayView)
    }

    /**
     * Does nothing if this view is already playing, and unlike `toggle` it never pauses. It
     * resumes from saved progress the same way `toggle` does.
     */
    fun play() {
        if (!isPlaying()) {
            val oldProgress = progress ?: 0L;
            val oldUrl = QSAdPlayer.url
            QSAdPlayer.play(src, binding.displayView)
            if (oldUrl != src && oldProgress > 0L) {
                QSAdPlayer.seekTo(oldProgress)
            }
            onEventListener?.onPlay()
        }
    }

    /**
     * Progress is cleared and the player stopped only when this view is current, but the UI is
     * always reset.
     */
    fun stopPlay() {
        if (isCurrent()) {
            progress = 0L
            QSAdPlayer.stop()
        }
        resetUI()
    }

    /**
     * True hides the controls with INVISIBLE, so they keep their layout space. The top bar is
     * changed only in full screen.
     */
    fun setVisibleForBesidesVideoView(isInvisible: Boolean) {
        binding.layoutControl.visibility = if (isInvisible) INVISIBLE else VISIBLE
        val context = context
        if (context is Activity && context.isFullScreen()) {
            binding.layoutControlTop.visibility = if (!isInvisible) VISIBLE else INVISIBLE
        }
    }

    fun pause() {
        if (isCurrent()) {
            QSAdPlayer.pause()
            onEventListener?.onPauseOrStop(
                QSAdPlayer.currentProgress(),
                QSAdPlayer.currentDuration()
            )
        }
    }

    override fun onEnd(player: QSAdPlayer) {
        if (isCurrent()) {
            resetUI()
            onEventListener?.onPauseOrStop(
                QSAdPlayer.currentProgress(),
                QSAdPlayer.currentDuration()
            )
        }
    }

    /**
     * Order matters: raise the flag, switch the activity to full screen and landscape, move this
     * view into the decor view filling the window, then clear the flag. Returns early if there is
     * no activity or it is already full screen.
     */
    internal fun setFullScreen() {
        val activity = ActivityUtils.getActivityByContext(context) ?: return
        if (activity.isFullScreen()) {
            return
        }
        onFullScreenChangeIng = true
        activity.setFullScreen()
        activity.setLandscape()
        val params = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        (parent as ViewGroup).removeView(this)
        (activity.window.decorView as FrameLayout).addView(this, params)
        binding.ivFullScreen.isSelected = true
        binding.layoutControlTop.visibility = VISIBLE
        onFullScreenChangeIng = false
    }

    /**
     * Reverses `setFullScreen`. The view goes back into `initParent` with MATCH_PARENT params,
     * which replace the layout params it had before.
     */
    fun cancelFullScreen() {
        val activity = ActivityUtils.getActivityByContext(context) ?: return
        if (!activity.isFullScreen()) {
            return
        }
        onFullScreenChangeIng = true
        activity.cancelFullScreen()
        activity.setPortrait()
        val params = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // The leading semicolon ends the previous statement, so the parenthesised cast starts a
        // new statement.
        ;(parent as ViewGroup).removeView(this)
        (initParent as ViewGroup).addView(this, params)
        binding.layoutControlTop.visibility = GONE
        binding.ivFullScreen.isSelected = false
        onFullScreenChangeIng = false
    }

    override fun onError(player: QSAdPlayer, error: Exception) {
        if (isCurrent()) {
            // One toast is shown when the cause is an HTTP data-source failure and another for any
            // other error; then the UI is reset.
            if (error.cause is HttpDataSource.HttpDataSourceException) {
                ToastUtils.showShort("网络错误，请检查您的网络")
            } else {
                ToastUtils.showShort("播放错误，请重试")
            }
            resetUI()
        }
    }

    /**
     * When the window regains focus while the activity is still in full screen, the full-screen
     * setting is applied again.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                if (QMUIDisplayHelper.isFullScreen(activity)) {
                    activity.setFullScreen()
                }
            }
        }
    }

    fun setEventListener(onEventListener: OnPlayEventListener) {
        this.onEventListener = onEventListener
    }

    /**
     * `onPlay` comes from `toggle` and `play`. `onPauseOrStop` comes from `toggle`, `pause` and
     * `onEnd`, with the player's current values. `onSeek` is passed on from each player `onSeek`
     * while this view is current.
     */
    interface OnPlayEventListener {
        fun onPlay()
        fun onPauseOrStop(current: Long?, duration: Long?)
        fun onSeek(progress: Long, total: Long)
    }
}
