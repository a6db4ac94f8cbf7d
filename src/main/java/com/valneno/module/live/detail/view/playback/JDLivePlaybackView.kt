/*
 * Hosts one video player surface inside one of three swappable control overlays (half, fill and
 * full) and routes taps, player events and popups through whichever overlay is current. Switching
 * mode builds a new control view, moves the player's root view into that control's playerLayout,
 * makes the control this view's child and informs the OnPlayListener. Player status changes drive
 * a controller auto-hide timer: playing or buffering schedules a hide 3000 ms later, and pausing
 * shows the controller again. The current control is read as child 0, so initFillMode or a
 * change*Mode call must run before any tap or player event reaches getCurrent. prepare only stores
 * the URL and cover; toggle later plays them.
 */
package com.valneno.module.live.detail.view.playback

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.valneno.module.live.detail.view.JDLiveVideoBagView
import com.valneno.module.live.detail.view.JDLiveVideoRateView
import com.valneno.module.media.audio.dialog.JDAudioRateDialog
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdLiveDetailViewPlaybackPlayerBinding
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.open.qskit.extension.loadImage
import com.open.qskit.media.player.QSMediaAdPlayer
import com.open.qskit.media.player.QSPlayStatus
import com.open.qskit.media.player.QSPlayerListener
import com.open.qskit.media.player.QSSimpleMediaItem
import com.open.qskit.media.view.QSBaseVideoUILayout

class JDLivePlaybackView : FrameLayout {
    var onPlay: (() -> Unit)? = null
    var onPause: (() -> Unit)? = null
    var onFail: (() -> Unit)? = null
    var onPlayListener: OnPlayListener? = null
    /**
     * Inflated without a parent because changeControl re-parents this root into each new control
     * view.
     */
    private val playerBinding: JdLiveDetailViewPlaybackPlayerBinding =
        JdLiveDetailViewPlaybackPlayerBinding.inflate(LayoutInflater.from(context))
    private var playURL = ""
    private var coverUrl: String? = null
    private val player = QSMediaAdPlayer()
    /**
     * Kept so a pending hide can be cancelled before a new one is posted or the view is destroyed.
     */
    private var controllerHideRunnable: Runnable? = null
    var isHideController = false
    private var isPlay = false
    private var rateView: QSBaseVideoUILayout? = null
    private var bagView: QSBaseVideoUILayout? = null
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Only the half control receives this flag, through changeCanFill.
     */
    private var canFill = false

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setBackgroundColor(Color.BLACK)
        // Kotlin has already run the property initializers, including playerListener and
        // gestureDetector declared below, by the time this body executes.
        player.addListener(playerListener)
        player.attachVideoView(playerBinding.root)
    }

    fun initFillMode(canFill: Boolean, isDefaultFill: Boolean) {
        this.canFill = canFill
        if (isDefaultFill) {
            changeFillMode()
        } else {
            changeHalfMode()
        }
    }

    private fun removeControllerHideRunnable() {
        removeCallbacks(controllerHideRunnable)
        controllerHideRunnable = null
    }

    /**
     * Cancelling first leaves at most one pending hide, so each call restarts the full 3000 ms
     * window.
     */
    private fun postHideController() {
        removeControllerHideRunnable()
        controllerHideRunnable = Runnable {
            hideController()
        }
        postDelayed(controllerHideRunnable, 3000)
    }


    private fun hideController() {
        removeControllerHideRunnable()
        isHideController = true
        // The control reacts through onControllerChanged, after isHideController has been updated.
        getCurrent().onControllerChanged()
    }

    private fun showController() {
        removeControllerHideRunnable()
        isHideController = false
        getCurrent().onControllerChanged()
    }


    fun changeHalfMode() {
        val control = JDLivePlaybackHalfControlView(context)
        control.changeCanFill(canFill)
        changeControl(control)
        changeRenderMode()
        onPlayListener?.onHalfMode()
    }

    fun changeFillMode() {
        changeControl(JDLivePlaybackFillControlView(context))
        // Fill is the only mode that asks for fill rendering; changeRenderMode still turns it on
        // only for tall videos.
        changeRenderMode(true)
        onPlayListener?.onFillMode()
    }

    fun changeFullMode() {
        changeControl(JDLivePlaybackFullControlView(context))
        changeRenderMode()
        onPlayListener?.onFullMode()
    }


    private fun changeControl(control: JDLivePlaybackBaseControlView) {
        // Drops the previous control together with any overlays shown inside this view.
        removeAllViews()
        (playerBinding.root.parent as? ViewGroup)?.removeView(playerBinding.root)
        control.playerLayout.addView(
            playerBinding.root,
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        control.setPlaybackView(this)
        addView(control, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // let the message list render into the new control view
        val live = context as? JDLiveAudienceActivity
        live?.msgAdapter?.msgRecyclerView = control.msgRecyclerView
    }


    fun back() {
        onPlayListener?.onBack()
    }

    fun share() {
        onPlayListener?.onShare()
    }


    /**
     * Outside full mode the activity shows the bag itself. In full mode an overlay is drawn inside
     * this view, replacing any earlier one.
     */
    fun showBag() {
        val activity = context
        if (activity !is JDLiveAudienceActivity) return
        if (getCurrent() !is JDLivePlaybackFullControlView) {
            activity.showBag()
            return
        }
        bagView?.let { removeView(it) }
        JDLiveVideoBagView(activity).apply {
            // Clearing the reference when the overlay hides itself stops onBackPressed from
            // treating it as still open.
            hideListener = {
                bagView = null
            }
            setData(activity.bagList)
            show(this@JDLivePlaybackView)
        }.let {
            bagView = it
        }
    }

    var rateText = "倍速"
    /**
     * Outside full mode a dialog seeded with the current rate is used; full mode uses an in-view
     * overlay.
     */
    fun showRate() {
        if (getCurrent() !is JDLivePlaybackFullControlView) {
            JDAudioRateDialog(
                context as JDBaseActivity,
                player.rate
            ) {
                setRate(it)
            }.show()
            return
        }
        showRateView()
    }

    private fun showRateView() {
        rateView?.let { removeView(it) }
        JDLiveVideoRateView(context).apply {
            hideListener = {
                rateView = null
            }
            onRateListener = {
                setRate(it)
            }
            selectRate = player.rate
            show(this@JDLivePlaybackView)
        }.let {
            rateView = it
        }
    }

    private fun setRate(it: Float) {
        // For example, 1.5f gives "1.5x" and 2f gives "2.0x"; the control reads this through
        // onRateChanged.
        rateText = it.toString() + "x"
        player.rate = it
        getCurrent().onRateChanged()
    }


    /**
     * Throws if no control has been added yet, because a null child fails the non-null cast.
     */
    private fun getCurrent() = getChildAt(0) as JDLivePlaybackBaseControlView


    private val gestureDetector = GestureDetector(context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // Taps do nothing unless the player is playing or buffering. A tap on a hidden
                // controller shows it and restarts the hide timer; otherwise the controller is
                // hidden at once.
                if (isPlayingOrBuffering) {
                    if (isHideController) {
                        showController()
                        postHideController()
                    } else {
                        hideController()
                        getCurrent().onUIChanged()
                    }
                }
                return true
            }

            // Double tap toggles playback in every state, including before the first play.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                toggle()
                return true
            }
        })


    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Consuming every event, ACTION_DOWN included, keeps the whole gesture stream coming so
        // the detector can recognise taps and double taps.
        return true
    }

    val isPlayingOrBuffering get() = player.isPlayingOrBuffering

    fun isBuffering() = player.isBuffering

    fun isPause() = player.playStatus == QSPlayStatus.Pause

    private val playerListener = object : QSPlayerListener {
        override fun onPlayerStatusChanged() {
            // The control refreshes first, then the hide timer is restarted or the controller is
            // shown.
            getCurrent().onPlayerStatusChanged()
            if (isPlayingOrBuffering) {
                postHideController()
            } else if (isPause()) {
                showController()
            }
        }

        override fun onPlayerChangeResolution(width: Int, height: Int) {
            videoWidth = width
            videoHeight = height
            // Re-evaluates rendering with the new size while keeping the current mode's fill
            // choice.
            changeRenderMode(getCurrent() is JDLivePlaybackFillControlView)
        }

        override fun onPlayerReceiveFirstIFrame() {
            // The cover stays visible until the first frame arrives; prepare makes it visible
            // again.
            playerBinding.coverView.visibility = View.GONE
        }

        override fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {
            getCurrent().onSeekChanged()
        }
    }

    /**
     * Does not start playback. A null URL is stored as empty, so hasPlayUrl returns false.
     */
    fun prepare(cover: String?, playUrl: String?) {
        coverUrl = cover
        playURL = playUrl.orEmpty()
        playerBinding.coverView.visibility = View.VISIBLE
        playerBinding.coverView.loadImage(cover)
    }

    fun currentProgress(): Long {
        return player.currentProgress
    }

    fun currentBuffered(): Long {
        return player.currentBuffered
    }


    fun currentDuration(): Long {
        return player.currentDuration
    }

    fun rewind() {
        player.rewind()
    }

    fun forward() {
        player.forward()
    }

    fun onSeekTouch() {
        removeControllerHideRunnable()
    }

    fun seek(time: Long) {
        player.seek(time)
    }

    fun toggle() {
        // Toggles only when the player already holds this URL; otherwise the stored URL and cover
        // are loaded as a new video item.
        if (player.isCurrent(playURL)) {
            player.toggle()
        } else {
            player.prepare(
                QSSimpleMediaItem().apply {
                    src = playURL
                    cover = coverUrl
                    video = true
                    reset = false
                }
            )
        }
    }

    fun resume() {
        player.resume()
    }

    fun pause() {
        player.pause()
    }


    fun hasPlayUrl() = playURL.isNotEmpty()

    /**
     * Closes the rate overlay first, then the bag overlay, then returns fill or full mode to half
     * mode. It returns false only when there is nothing left to close, so the caller can handle
     * back itself.
     */
    fun onBackPressed(): Boolean {
        rateView?.let {
            it.hide()
            rateView = null
            return true
        }
        bagView?.let {
            it.hide()
            bagView = null
            return true
        }
        if (getCurrent() !is JDLivePlaybackHalfControlView) {
            changeHalfMode()
            return true
        }
        return false
    }

    fun onDestroy() {
        (context as? JDLiveAudienceActivity)?.msgAdapter?.msgRecyclerView = null
        removeControllerHideRunnable()
        player.removeListener(playerListener)
        player.stop()
    }

    /**
     * Callbacks through which the host learns about back, share and mode switches.
     */
    interface OnPlayListener {
        fun onBack()
        fun onShare()
        fun onPullFail()
        fun onPlay()
        fun onPause()
        fun onHalfMode()
        fun onFillMode()
        fun onFullMode()
    }

    private fun changeRenderMode(isFill: Boolean = false) {
        // Until a resolution is reported, renderMode is left unchanged.
        if (videoWidth > 0 && videoHeight > 0) {
            // True only for fill mode with height above 1.5 × width. For example, 720×1280 gives
            // 1280 > 1080, so true; 720×1000 gives 1000 < 1080, so false.
            player.renderMode = isFill && (videoHeight > videoWidth * 1.5)
        }
    }

    var liveBagCount = 0
    /**
     * Stores the count for the controls and tells the current one to refresh.
     */
    fun setLiveBagData(count: Int) {
        liveBagCount = count
        getCurrent().onLiveBagCountChanged()
    }



}
