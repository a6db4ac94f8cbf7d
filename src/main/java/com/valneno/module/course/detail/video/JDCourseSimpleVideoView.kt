/*
 * Wraps a QSMediaAdPlayer in a view that shows a cover image and play/pause, mute, seek and
 * full-screen controls, each in a portrait and a landscape layout. setViewData stores the source
 * and cover. toggle() either toggles the current media or prepares a new item. The player's
 * callbacks then update the controls and pass play, pause, mute and full-screen events to
 * OnPlayEventListener. Going full screen moves this view from the parent it had on first attach
 * into the activity's decor view, and back again. onFullScreenChangeIng stops that move from
 * pausing playback or unregistering the listener. When enableHideToggle is set, an Rx timer hides
 * the controls three seconds after they are shown.
 */
package com.valneno.module.course.detail.video

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseSimpleVideoViewBinding
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.cancelFullScreen
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.isFullScreen
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.setFullScreen
import com.open.qskit.extension.setLandscape
import com.open.qskit.extension.setPortrait
import com.open.qskit.extension.showToast
import com.open.qskit.extension.toDuration
import com.open.qskit.media.player.QSMediaAdPlayer
import com.open.qskit.media.player.QSPlayerListener
import com.open.qskit.media.player.QSSimpleMediaItem
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class JDCourseSimpleVideoView : QMUIConstraintLayout, QSPlayerListener {
    /**
     * The layout is inflated straight into this view, so the binding's children are the view's own
     * children.
     */
    private val binding = inflateBinding(
        JdCourseSimpleVideoViewBinding::class.java, LayoutInflater.from(
            context
        ), this, true
    )
    /**
     * Each instance owns its own player, and every callback below comes from this one object.
     */
    internal val player: QSMediaAdPlayer = QSMediaAdPlayer()

    private var src: String? = null
    private var cover: String? = null
    private var duration: Long? = 0
    /**
     * Set only by onPlayerSeek. It is returned by getProgress and sent with onFullScreen, so it
     * can lag behind player.currentProgress.
     */
    private var progress: Long? = 0
    /**
     * Captured once, on the first attach, so the decor view used in full screen never overwrites
     * it. cancelFullScreen puts the view back here.
     */
    private var initParent: ViewParent? = null
    /**
     * The pending auto-hide timer. It is disposed before any new timer starts, so only one can be
     * active.
     */
    private var disposable: Disposable? = null
    /**
     * True only while setFullScreen or cancelFullScreen moves this view between parents. The
     * detach and re-attach that the move causes then leave the player alone.
     */
    private var onFullScreenChangeIng = false
    private var isMute = false

    // When enabled, tapping the video while playing shows or hides the controls
    var enableHideToggle = false
        set(value) {
            field = value
            // Each assignment replaces the touch listener. Passing null when disabled removes tap
            // handling entirely.
            binding.jdHomeVideoTouchView.setOnClickListener(
                if (value) View.OnClickListener {
                    // Taps do nothing while paused, because onPlayerPause has already shown the
                    // controls.
                    if (player.isPlaying) {
                        if (binding.bottomBarLayout.visibility == View.VISIBLE) {
                            toggleControl(false)
                        } else {
                            // Showing the controls also schedules them to hide again three seconds
                            // later.
                            toggleControl(true)
                            timerDismissControl()
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                } else null
            )
        }

    internal var onEventListener: OnPlayEventListener? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setBackgroundResource(R.color.jd_home_black)

        player.attachVideoView(binding.displayLayout)
        binding.playView.onClick { toggle() }
        binding.playViewLand.onClick { toggle() }
        binding.fullView.onClick {
            setFullScreen()
            // Reports the progress stored by the last seek callback, not the player's live
            // position.
            onEventListener?.onFullScreen(getProgress())
        }
        binding.fullViewLand.onClick { cancelFullScreen() }
        binding.silenceView.onClick {
            setMute(!isMute)
            onEventListener?.onMute(player.currentProgress, isMute)
        }
        binding.silenceViewLand.onClick {
            setMute(!isMute)
            onEventListener?.onMute(player.currentProgress, isMute)
        }

        findViewById<AppCompatImageView>(R.id.ivCancelFullScreen).onClick { cancelFullScreen() }

        // Mutates the existing layout params in place, moving the close button past the status
        // bar. Params that are not MarginLayoutParams are left unchanged.
        findViewById<AppCompatImageView>(R.id.ivCancelFullScreen).layoutParams.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                marginStart += QSAppUtil.statusBarHeight
            }
        }

        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            // Cancels the auto-hide timer so the controls stay visible while the user drags the
            // seek bar.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                timerCancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeks only when the thumb is released. The seek bar's max and progress come from
                // onPlayerSeek in the player's own units.
                player.seek(seekBar.progress.toLong())
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        }
        binding.seekView.setOnSeekBarChangeListener(listener)
        binding.seekViewLand.setOnSeekBarChangeListener(listener)
    }

    private fun setMute(value: Boolean) {
        this.isMute = value
        // The landscape icon copies the portrait icon's selected state, so both show the same mute
        // state.
        findViewById<ImageView>(R.id.silence_view)?.isSelected = this.isMute
        findViewById<ImageView>(R.id.silence_view_land)?.isSelected =
            findViewById<ImageView>(R.id.silence_view).isSelected
        player.mute = this.isMute
    }

    fun toggle() {
        // If the player already holds this source, play and pause are toggled. Otherwise a new
        // item is built from the stored src and cover and prepared. onToggle fires in both cases.
        if (player.isCurrent(src)) {
            player.toggle()
        } else {
            val media = QSSimpleMediaItem().apply {
                src = this@JDCourseSimpleVideoView.src
                tag = ""
                title = ""
                cover = this@JDCourseSimpleVideoView.cover
                video = true
            }
            player.prepare(media)
        }
        onToggle?.invoke()
    }

    /**
     * Does nothing unless enableHideToggle is set, so onPlayerPlay and onPlayerPause leave the
     * controls alone by default. The top bar is changed only in full screen.
     */
    private fun toggleControl(show: Boolean) {
        if (!enableHideToggle) return
        timerCancel()
        if (QMUIDisplayHelper.isFullScreen(context as Activity)) {
            findViewById<ConstraintLayout>(R.id.layoutControlTop).visibility =
                if (show) View.VISIBLE else View.GONE
        }
        findViewById<ConstraintLayout>(R.id.bottom_bar_layout).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    var onToggle: (() -> Unit)? = null

    private fun timerCancel() {
        if (!enableHideToggle) return
        disposable?.dispose()
    }

    /**
     * Replaces any pending timer. After three seconds the controls are hidden on the main thread.
     */
    private fun timerDismissControl() {
        if (!enableHideToggle) return
        timerCancel()
        disposable =
            Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                toggleControl(false)
            }
    }

    fun setViewData(src: String, cover: String, duration: Long) {
        this.src = src
        this.cover = cover
        // New content always starts muted and in the portrait layout. The cover stays visible
        // until the first frame arrives.
        setMute(true)

        binding.layoutLandscape.visibility = View.GONE
        binding.layoutPortrait.visibility = View.VISIBLE
        binding.coverView.visibility = View.VISIBLE

        binding.coverView.loadImage(cover)
    }

    fun recycleDisplayView() {
        player.stop()
    }

    fun getProgress(): Long? {
        return progress
    }

    /**
     * Listener registration is skipped during a full-screen move, because the view is only
     * changing parents.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (initParent == null) {
            initParent = parent
        }
        if (!onFullScreenChangeIng) {
            player.addListener(this)
        }
    }

    /**
     * A real detach pauses playback and unregisters the listener. A detach caused by a full-screen
     * move does neither.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!onFullScreenChangeIng) {
            player.pause()
            player.removeListener(this)
        }
    }

    override fun onPlayerError(event: Int) {
        super.onPlayerError(event)
        showToast(this, getPlayErrorText(context, event))
    }

    override fun onPlayerStatusChanged() {
        super.onPlayerStatusChanged()
        // Keeps the screen on while playing or buffering. The loading overlay is shown only while
        // buffering.
        keepScreenOn = player.isPlayingOrBuffering
        binding.layoutLoading.visibility = if (player.isBuffering) View.VISIBLE else View.GONE
        if (player.isPlayingOrBuffering) {
            binding.playView.setImageResource(R.drawable.jd_course_video_simple_icon_pause)
            binding.playViewLand.setImageResource(R.drawable.jd_course_video_simple_icon_pause)
        } else {
            binding.playView.setImageResource(R.drawable.jd_course_video_simple_icon_play)
            binding.playViewLand.setImageResource(R.drawable.jd_course_video_simple_icon_play)
        }
    }

    override fun onPlayerReceiveFirstIFrame() {
        super.onPlayerReceiveFirstIFrame()
        // The cover hides only once real video frames are rendering.
        binding.coverView.visibility = View.GONE
    }

    /**
     * Keeps both seek bars and both time labels in step. For example, progress 30000 with duration
     * 120000 gives a max of 120000 and a progress of 30000, so each bar is a quarter full.
     */
    override fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {
        super.onPlayerSeek(progress, buffered, duration)
        this.progress = progress
        val progressText = progress.toDuration()
        val durationText = duration.toDuration()

        binding.seekView.max = duration.toInt()
        binding.seekView.progress = progress.toInt()

        binding.seekViewLand.max = duration.toInt()
        binding.seekViewLand.progress = progress.toInt()

        binding.playTimeView.text = progressText
        binding.playTimeViewLand.text = progressText

        binding.totalTimeView.text = durationText
        binding.totalTimeViewLand.text = durationText
    }

    override fun onPlayerPlay() {
        super.onPlayerPlay()
        // Hides the controls when playback starts. This is a no-op unless enableHideToggle is set.
        toggleControl(false)
        onEventListener?.onPlay(player.currentProgress)
    }

    override fun onPlayerPause() {
        super.onPlayerPause()
        toggleControl(true)
        onEventListener?.onPauseOrStop(player.currentProgress, player.currentDuration)
    }

    fun stopPlay() {
        player.stop()
    }

    /**
     * INVISIBLE keeps the bars' layout space, so the video does not shift. The top bar is affected
     * only in full screen.
     */
    fun setVisibleForBesidesVideoView(isInvisible: Boolean) {
        binding.bottomBarLayout.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
        val activity = context
        if (activity is Activity && activity.isFullScreen()) {
            binding.layoutControlTop.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
        }
    }

    fun pause() {
        player.pause()
    }

    /**
     * Returns early if there is no activity or it is already full screen. Otherwise the flag is
     * raised, the activity goes full screen and landscape, and this view is moved into the decor
     * view to fill it. The flag is cleared after the landscape controls are shown.
     */
    internal fun setFullScreen() {
        val activity = ActivityUtils.getActivityByContext(context) ?: return
        if (activity.isFullScreen()) return
        onFullScreenChangeIng = true
        activity.setFullScreen()
        activity.setLandscape()

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        (parent as ViewGroup).removeView(this)

        val contentView = activity.window.decorView as FrameLayout
        contentView.addView(this, params)

        binding.layoutLandscape.visibility = View.VISIBLE
        binding.layoutPortrait.visibility = View.GONE
        binding.layoutControlTop.visibility = View.VISIBLE

        onFullScreenChangeIng = false
    }

    /**
     * Reverses setFullScreen: returns to portrait and re-adds the view to initParent. The view
     * gets new MATCH_PARENT params rather than the params it had before.
     */
    fun cancelFullScreen() {
        val activity = ActivityUtils.getActivityByContext(context) ?: return
        if (!activity.isFullScreen()) return
        onFullScreenChangeIng = true

        activity.cancelFullScreen()
        activity.setPortrait()

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        (parent as ViewGroup).removeView(this)

        (initParent as ViewGroup).addView(this, params)

        binding.layoutControlTop.visibility = View.GONE
        binding.layoutLandscape.visibility = View.GONE
        binding.layoutPortrait.visibility = View.VISIBLE
        onFullScreenChangeIng = false
    }

    /**
     * Reapplies the full-screen flags whenever the window regains focus while the activity is
     * still full screen.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null && QMUIDisplayHelper.isFullScreen(activity)) {
                activity.setFullScreen()
            }
        }
    }

    /**
     * Reports playback events along with the player's progress at that moment. onFullScreen
     * instead gets the last progress from a seek callback.
     */
    interface OnPlayEventListener {
        fun onPlay(current: Long?)
        fun onFullScreen(current: Long?)
        fun onPauseOrStop(current: Long?, duration: Long?)
        fun onMute(current: Long?, isMute: Boolean)
    }

    fun setEventListener(onEventListener: OnPlayEventListener) {
        this.onEventListener = onEventListener
    }
}
