/*
 * Wraps a live FLV player in a frame that hosts one swappable control view at a time: half, fill
 * or full. prepare stores the stream URL and cover, and play starts the stream. Player events
 * arriving in onPlayEvent are mapped to playStatus through changedPlayerStatus. That method drives
 * the play and pause callbacks, audio focus, the loading spinner, the control view's refresh,
 * controller auto-hide and the picture-in-picture update. Child 0 is read as the current control
 * view, so initFillMode or another mode change must run before any status change or player event.
 * Single taps show or hide the controller, and double taps toggle playback.
 */
package com.valneno.module.live.detail.view.cdn

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.os.Bundle
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.live.detail.dialog.JDLiveDetailInputDialog
import com.valneno.module.live.detail.view.JDLiveVideoBagView
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdLiveDetailViewCdnPlayerBinding
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.loadImage
import com.open.qskit.media.QSLivePIPHelper
import com.open.qskit.media.QSMediaPIPHelper
import com.open.qskit.media.player.QSPlayStatus
import com.open.qskit.media.view.QSBaseVideoUILayout
import com.open.qskit.utils.QSToastUtil
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer

/**
 * Player callbacks arrive here because init registers this view with setPlayListener(this).
 */
class JDLiveCDNView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    ITXLivePlayListener {

    // 是否隐藏控制器
    var isHideController = false
    /**
     * Held here for the current control view: setPopularity and setLiveBagData update these fields
     * and then notify getCurrent().
     */
    var peopleText: String? = null
    var liveBagCount = 0

    /**
     * Inflated without a parent; changeControl moves its root into each new control view's player
     * layout, so video and cover follow every mode change.
     */
    private val playerBinding: JdLiveDetailViewCdnPlayerBinding =
        JdLiveDetailViewCdnPlayerBinding.inflate(LayoutInflater.from(context))

    /**
     * Renders into playerBinding.playerView, which is set in init.
     */
    private val mLivePlayer: TXLivePlayer = TXLivePlayer(context)
    /**
     * An empty value means no stream: prepare stores a null URL as "", play returns early on a
     * blank URL, and hasPlayUrl tests for non-empty.
     */
    private var playURL: String = ""
    private var coverUrl: String? = null

    /**
     * Both stay 0 until a resolution-change event, and changeRenderMode does nothing while either
     * is 0.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Set by initFillMode and passed only to the half control view.
     */
    private var canFill = false
    /**
     * Tracks whether onPlayerPlay has fired without a matching onPlayerPause, so Play→Buffer→Play
     * fires onPlay once, not twice.
     */
    private var isPlay = false

    /**
     * Elapsed milliseconds of the last session: started at 10000 and paused at 25000 gives 15000.
     */
    var playTime: Long = 0
    var playStartTime: Long = 0

    /**
     * When true, a reconnect warning is reported to the listener as a pull failure.
     */
    var liveIsFinished = false

    var onPlay: (() -> Unit)? = null
    var onPause: (() -> Unit)? = null
    var onFail: (() -> Unit)? = null

    /**
     * Set only by showBag in full mode, and cleared by its hideListener or by onBackPressed.
     */
    private var bagView: QSBaseVideoUILayout? = null

    private var inputDialog: JDLiveDetailInputDialog? = null

    private val mAudioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * A loss pauses; a regained focus resumes, which acts only while the status is Pause.
     */
    private val mAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                // 失去焦点时暂停
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS -> pause()

                // 重新获得焦点时恢复
                AudioManager.AUDIOFOCUS_GAIN -> resume()
            }
        }

    /**
     * Every method has an empty default body, so an implementer overrides only what it needs.
     */
    interface OnPlayListener {

        fun onFillMode() {}

        fun onFullMode() {}

        fun onHalfMode() {}

        fun onBack() {}

        fun onShare() {}

        fun onPullFail() {}

        fun onPlay() {}

        fun onPause() {}
    }

    /**
     * Created on first use, which is pip() or the first status change; the context must be an
     * AppCompatActivity.
     */
    private val pipHelper by lazy(LazyThreadSafetyMode.NONE) {
        val mDetailActivity = context as AppCompatActivity
        QSLivePIPHelper(mDetailActivity).apply {
            // Asks whether to open the app's picture-in-picture settings when that permission is
            // missing.
            onEnterPictureInPictureNotPermission = {
                JDCenterDialogBuilder(context)
                    .setTitle("画中画功能需要在应用设置中开启画中画权限，是否前往开启权限？")
                    .setCancelBtn("否") { dialog ->
                        dialog.dismiss()
                    }
                    .setConfirmBtn("是") { dialog ->
                        dialog.dismiss()
                        QSMediaPIPHelper.startAppPictureInPictureSetting(context)
                    }
                    .build()
                    .show()
            }

            // Hides the control UI before the window shrinks, then shows it again only when
            // leaving picture-in-picture.
            onPictureInPictureModeWillShow = {
                getCurrent().getUILayout().visibility = INVISIBLE
            }

            onPictureInPictureModeChanged = { isPip ->
                getCurrent().getUILayout().visibility = if (isPip) View.GONE else VISIBLE
            }

            // Lets the helper draw its play or pause button from this view's state, where
            // buffering counts as playing.
            onReturnPlayStatus = {
                this@JDLiveCDNView.isPlaying()
            }

            onButtonClick = { isPlay ->
                if (isPlay) {
                    this@JDLiveCDNView.resume()
                } else {
                    this@JDLiveCDNView.pause()
                }
            }
        }
    }

    /**
     * Only one hide timer exists at a time, because every schedule and every show or hide removes
     * the pending one first.
     */
    private var controllerHideRunnable: Runnable? = null

    private fun removeControllerHideRunnable() {
        removeCallbacks(controllerHideRunnable)
        controllerHideRunnable = null
    }

    /**
     * 隐藏控制 3秒后执行
     */
    private fun postHideController() {
        removeControllerHideRunnable()
        // After 3000 ms the controller hides unless showController, hideController or a new
        // schedule cancels it first.
        controllerHideRunnable = Runnable {
            hideController()
        }
        postDelayed(controllerHideRunnable, 3000)
    }

    /**
     * Both hide and show cancel any pending timer, flip the flag and ask the current control view
     * to redraw.
     */
    private fun hideController() {
        removeControllerHideRunnable()
        isHideController = true
        getCurrent().onControllerChanged()
    }

    private fun showController() {
        removeControllerHideRunnable()
        isHideController = false
        getCurrent().onControllerChanged()
    }

    /**
     * The order matters: a view can have only one parent, so the binding root is detached from the
     * old control before being added to the new one, and the new control is added last so that it
     * becomes child 0 for getCurrent.
     */
    private fun changeControl(view: JDLiveCDNBaseControlView) {
        // remove current control view
        this.removeAllViews()
        // add playerBinding to new current
        (playerBinding.root.parent as? ViewGroup)?.removeView(playerBinding.root)
        view.getPlayerLayout().addView(playerBinding.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // bind this view to the new control
        view.setCDNView(this)
        // add new current view
        this.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        (context as JDLiveAudienceActivity?)?.msgAdapter?.msgRecyclerView = view.getMsgRecyclerView()
    }

    /**
     * Must be called before playback events arrive, so that getCurrent has a child.
     */
    fun initFillMode(canFill: Boolean, isDefaultFill: Boolean) {
        this.canFill = canFill
        if (isDefaultFill) {
            changeFillMode()
        } else {
            changeHalfMode()
        }
    }

    fun changeHalfMode() {
        val view = JDLiveCDNHalfControlView(context)
        view.changeCanFill(canFill)
        changeControl(view)
        // Called without an argument, so half mode always uses adjust-resolution rendering.
        changeRenderMode()
        onPlayListener?.onHalfMode()
    }

    fun changeFillMode() {
        changeControl(JDLiveCDNFillControlView(context))
        // Passes true whatever the stored canFill is, so the aspect-ratio check in
        // changeRenderMode decides.
        changeRenderMode(true)
        onPlayListener?.onFillMode()
    }

    fun changeFullMode() {
        changeControl(JDLiveCDNFullControlView(context))
        changeRenderMode()
        onPlayListener?.onFullMode()
    }

    private val gestureDetector: GestureDetector

    /**
     * Sets hardware decoding, adjust-resolution rendering and a default config, then routes the
     * activity's @-mention callback into the input dialog. The context must be a
     * JDLiveAudienceActivity.
     */
    init {
        setBackgroundColor(Color.BLACK)

        // player
        mLivePlayer.setPlayListener(this)
        mLivePlayer.enableHardwareDecode(true)
        val mPlayConfig = TXLivePlayConfig()
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
        mLivePlayer.setPlayerView(playerBinding.playerView)
        mLivePlayer.setConfig(mPlayConfig)

        // im
        (context as JDLiveAudienceActivity).msgAdapter?.atListener = { message ->
            showInputDialog()
            inputDialog?.setAtData(message)
        }

        // gesture
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Acts only while playing or buffering: a hidden controller is shown and scheduled to
            // hide again; a shown one is hidden at once. The tap is always consumed.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (isPlaying()) {
                    // 点击事件
                    if (isHideController) {
                        // 显示控制器
                        showController()
                        postHideController()
                    } else {
                        // 隐藏控制器
                        hideController()
                        getCurrent().onUIChanged()
                    }
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                toggle()
                return true
            }
        })
    }

    fun share() {
        onPlayListener?.onShare()
    }

    fun back() {
        onPlayListener?.onBack()
    }

    fun pip() {
        // Enters picture-in-picture with the current control view's player layout.
        pipHelper.enterPictureInPicture(getCurrent().getPlayerLayout(), true)
    }

    /**
     * IM
     */
    fun showInputDialog() {
        // The dialog is created once and reused on later calls.
        JDUserHelper.byLogin(context) {
            if (inputDialog == null) {
                inputDialog = JDLiveDetailInputDialog(context)
            }
            inputDialog?.show()
        }
    }

    /**
     * In full mode this view overlays its own bag view, replacing any earlier one; in every other
     * mode the activity shows the bag.
     */
    fun showBag() {
        if (context is JDLiveAudienceActivity) {
            val activity = context as JDLiveAudienceActivity
            if (getCurrent() is JDLiveCDNFullControlView) {
                if (bagView != null) {
                    removeView(bagView)
                }
                val homeBagView = JDLiveVideoBagView(context as JDLiveAudienceActivity).apply {
                    hideListener = {
                        bagView = null
                    }
                }
                homeBagView.setData(activity.bagList)
                homeBagView.show(this)
                bagView = homeBagView
            } else {
                activity.showBag()
            }
        }
    }

    /**
     * Casts child 0, so this fails if it is called before any control view has been added.
     */
    private fun getCurrent() = getChildAt(0) as JDLiveCDNBaseControlView

    /**
     * Every touch is consumed and passed to the gesture detector, which takes taps only on this
     * view's own area.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }

    var onPlayListener: OnPlayListener? = null

    var playStatus = QSPlayStatus.None

    fun isPlayNone() = playStatus == QSPlayStatus.None
    /**
     * Buffering counts as playing, so taps, toggle and picture-in-picture treat loading as active
     * playback.
     */
    fun isPlaying() = playStatus == QSPlayStatus.Play || playStatus == QSPlayStatus.Buffer
    fun isBuffering() = playStatus == QSPlayStatus.Buffer
    fun isPause() = playStatus == QSPlayStatus.Pause

    fun prepare(cover: String?, playUrl: String?) {
        // A new URL shows the new cover and stops the old stream; the same URL only updates the
        // stored cover.
        if (playURL != playUrl) {
            // 播放不同的 url 显示封面
            playerBinding.coverView.visibility = VISIBLE
            playerBinding.coverView.loadImage(cover, false, 0, 0)
            stop()
        }
        coverUrl = cover
        playURL = playUrl ?: ""
    }

    /**
     * From None, for example after stop or before the first start, this starts a fresh stream.
     */
    fun toggle() {
        if (isPlaying()) {
            pause()
        } else if (isPause()) {
            resume()
        } else {
            play()
        }
    }

    fun play() {
        if (playURL.isBlank()) return
        // Enters Buffer first so the spinner shows until the begin event sets Play.
        changedPlayerStatus(QSPlayStatus.Buffer)
        mLivePlayer.startLivePlay(playURL, TXLivePlayer.PLAY_TYPE_LIVE_FLV)
    }


    fun resume() {
        // Acts only from Pause, passing through Buffer until the player reports a begin again.
        if (isPause()) {
            changedPlayerStatus(QSPlayStatus.Buffer)
            mLivePlayer.resume()
        }
    }

    fun pause() {
        // Allowed from Buffer as well as Play.
        if (isPlayNone()) return
        mLivePlayer.pause()
        changedPlayerStatus(QSPlayStatus.Pause)
    }

    fun stop() {
        if (isPlayNone()) return
        // Pauses first so onPlayerPause records playTime and gives up audio focus before the
        // stream stops.
        pause()
        mLivePlayer.stopPlay(false)
        changedPlayerStatus(QSPlayStatus.None)
    }

    /**
     * 是否可以播放
     */
    fun hasPlayUrl() = playURL.isNotEmpty()

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        pipHelper.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /**
     * A bag overlay closes first, then any non-half mode falls back to half; false from half mode
     * leaves the back press to the caller.
     */
    fun onBackPressed(): Boolean {
        if (bagView != null) {
            bagView?.hide()
            bagView = null
            return true
        }
        val current = getCurrent()
        if (current is JDLiveCDNHalfControlView) {
            return false
        }
        changeHalfMode()
        return true
    }

    /**
     * Detaches the adapter hooks, cancels the hide timer and stops playback.
     */
    fun onDestroy() {
        (context as JDLiveAudienceActivity?)?.msgAdapter?.let {
            it.msgRecyclerView = null
            it.atListener = null
        }
        removeControllerHideRunnable()
        stop()
    }

    override fun onPlayEvent(event: Int, data: Bundle?) {
        when (event) {
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                // 开始播放，加载动画消失
                changedPlayerStatus(QSPlayStatus.Play)
            }

            // Event code 2034 hides the cover image.
            2034 -> {
                // 隐藏封面
                playerBinding.coverView.visibility = GONE
            }

            TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                pause()
                onPlayListener?.onPullFail()
                QSToastUtil.show(R.string.live_net_error)
            }

            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                pause()
                onPlayListener?.onPullFail()
            }

            // Reconnect attempts are reported as failures only once the live is marked finished.
            TXLiveConstants.PLAY_WARNING_RECONNECT -> {
                if (liveIsFinished) {
                    onPlayListener?.onPullFail()
                }
            }

            TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                // Loading moves the status to Buffer only from Play, so a pause is not turned back
                // into buffering.
                if (playStatus == QSPlayStatus.Play) {
                    changedPlayerStatus(QSPlayStatus.Buffer)
                }
            }

            TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION -> {
                if (data != null) {
                    videoWidth = data.getInt("EVT_WIDTH")
                    videoHeight = data.getInt("EVT_HEIGHT")
                    // Keeps fill-style rendering when the fill control is current; the other modes
                    // get adjust-resolution.
                    changeRenderMode(getCurrent() is JDLiveCDNFillControlView)
                }
            }
        }
    }

    /**
     * 播放状态改变
     */
    private fun changedPlayerStatus(state: QSPlayStatus) {
        // Returns early on the same state, so side effects run only on real transitions.
        if (playStatus === state) return
        playStatus = state

        if (playStatus == QSPlayStatus.Play) {
            if (!isPlay) {
                isPlay = true
                onPlayerPlay()
            }
        } else if (playStatus == QSPlayStatus.Pause) {
            if (isPlay) {
                isPlay = false
                onPlayerPause()
            }
        }

        showOrHideLoading()

        getCurrent().onPlayerStatusChanged()

        // Playing or buffering starts the 3-second auto-hide; pausing shows the controller and
        // keeps it up.
        if (isPlaying()) {
            postHideController()
        } else if (isPause()) {
            showController()
        }

        pipHelper.updatePictureInPicture()
    }

    private fun onPlayerPlay() {
        playStartTime = System.currentTimeMillis()
        // Requests audio focus for the music stream, so a loss pauses playback through the focus
        // listener.
        mAudioManager.requestAudioFocus(
            mAudioFocusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        onPlayListener?.onPlay()
    }

    private fun onPlayerPause() {
        // Measures from the last playStartTime, which is set only on entering Play.
        playTime = System.currentTimeMillis() - playStartTime
        // 失去焦点
        mAudioManager.abandonAudioFocus(mAudioFocusChangeListener)
        onPlayListener?.onPause()
    }

    /**
     * The spinner is visible and animated only in Buffer, and hidden and stopped in every other
     * state.
     */
    private fun showOrHideLoading() {
        val isLoading = playStatus == QSPlayStatus.Buffer
        val loadingLayout = playerBinding.loadingLayout
        loadingLayout.visibility = if (isLoading) VISIBLE else GONE
        val drawable = playerBinding.loadingView.drawable
        if (drawable is AnimationDrawable) {
            if (isLoading) {
                drawable.start()
            } else {
                drawable.stop()
            }
        }
    }

    /**
     * Fills the screen only for tall video: 720x1280 gives 1280 > 1080, so fill; 720x1080 gives
     * 1080 > 1080, which is false, so adjust; 1280x720 always adjusts. Nothing changes while the
     * size is unknown.
     */
    private fun changeRenderMode(canFill: Boolean = false) {
        if (videoWidth > 0 && videoHeight > 0) {
            val mode: Int
            mode = if (canFill) {
                if (videoHeight > videoWidth * 1.5) {
                    // 视频宽高 > 1.5 可填充
                    TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN
                } else {
                    // 视频宽高 < 1.5 不可填充
                    TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION
                }
            } else {
                // 不判断是否可填充
                TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION
            }
            mLivePlayer.setRenderMode(mode)
        }
    }

    /**
     * Network status reports are ignored.
     */
    override fun onNetStatus(bundle: Bundle?) {}


    fun setPopularity(popularity: String?) {
        peopleText = popularity
        // Notifies the current control view after storing the text.
        getCurrent().onPeopleTextChanged()
    }

    fun setLiveBagData(bag: Int) {
        liveBagCount = bag
        // Notifies the current control view after storing the count.
        getCurrent().onLiveBagCountChanged()
    }

}
