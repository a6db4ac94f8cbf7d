/*
 * Shows one live stream through TXLivePlayer inside cdnVideoPlayer, and lays a cover image, a
 * loading mask and play/pause controls over it. Callers hand it a URL through startPlay, or
 * through waitWifiPlay, which stores the URL without playing. Player events arrive in onPlayEvent,
 * which sets isLiving, hides the cover and times each watched segment into playTime. The isLiving
 * setter asks for audio focus and fires onPlayStatusChanged, and focus changes call back into
 * pause and start. isFull and isFill choose the visible control layout and, together with the
 * video size, the render mode. onDestroy releases audio focus, stops the player and counts the
 * last open segment.
 */
package com.valneno.smileback.live.live.liveRoom.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.valneno.smileback.R
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import kotlinx.android.synthetic.main.jd_live_view_cdn_play_container.view.*

class JDLiveCDNContainer : QMUIConstraintLayout, ITXLivePlayListener {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    // Both shorter constructors delegate here, so the layout is inflated and the listeners are
    // wired once for each instance, whichever constructor is used.
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context, attr, defStyleAttr
    ) {
        // create view.
        initView()
        initListener()
    }

    // 播放地址
    private var playURL = ""
    // 播放类型
    private var playType: Int? = null

    // The gesture detector's onDown returns this flag, so single taps toggle playback only while
    // it is true. startPlay sets it to true; waitWifiPlay, onWaitLiveStream and
    // setLiveFinishedStatus set it to false.
    internal var isCanControl: Boolean = false
    var liveIsFinished: Boolean = false

    /// 是否正在直播
    private var isLiving: Boolean = false
        set(value) {
            // Every assignment fires onPlayStatusChanged, including a repeated false. Audio focus
            // is requested only on true and is abandoned only in onDestroy.
            field = value
            if (value) {
                mAudioManager.requestAudioFocus(
                    mAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }

            onPlayStatusChanged?.invoke()
        }

    var onPlayStatusChanged: (() -> Unit)? = null
    fun isLiving(): Boolean = isLiving

    var onPlayStatusListener: OnPlayStatusListener? = null

    private var videoWidth = 0 // 视频宽
    private var videoHeight = 0 // 视频高


    // When true, both the half and fill layouts are hidden and changeRenderMode always picks
    // adjust-resolution.
    private var isFull = false
    private var isFill = false

    /**
     * 事件回调
     */
    var onFillChangeListener: ((Boolean, Int) -> Unit)? = null


    // type goes unchanged to onFillChangeListener: the fill buttons pass 0, 1 or 2, and the half
    // and fill toggles leave the default of -1.
    fun changeFillMode(isFill: Boolean, type: Int = -1) {
        this.isFill = isFill
        changeLayout()
        onFillChangeListener?.invoke(isFill, type)
    }

    /**
     * 观看时长
     */
    var playTime = 0L
    // Zero means no segment is being timed. The play-begin event sets it, and pause, a pull
    // failure and onDestroy fold it into playTime and reset it.
    var playStartTime = 0L
    var coverUrl: String? = ""
        set(value) {
            // Null, empty or unchanged values are dropped, so the same cover is not loaded twice
            // and a cleared value keeps the old image.
            if (!value.isNullOrEmpty() && value != field) {
                field = value
                val context = ivCover?.context
                // The load is skipped when the context is not an Activity or the Activity is
                // destroyed. The field is already updated by then, so setting the same URL again
                // will not retry the load.
                if (context is Activity && !context.isDestroyed) {
                    Glide.with(ivCover).load(JDNetwork.getImageURL(value)).into(ivCover)
                }
            }
        }

    private val mLivePlayer: TXLivePlayer = TXLivePlayer(Utils.getApp()) // 播放器
    private val mMainHandler: Handler by lazy { Handler(Looper.getMainLooper()) } // 主线程 Handler
    private val mAudioManager: AudioManager by lazy(LazyThreadSafetyMode.NONE) {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    // A transient or a permanent loss both pause. Regaining focus calls start, which reopens the
    // stored URL.
    private val mAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS -> pause()
            AudioManager.AUDIOFOCUS_GAIN -> start()
            else -> Unit
        }
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // The detector sees the rest of a gesture only when onDown returns true, so with
        // isCanControl false, onSingleTapConfirmed never runs.
        override fun onDown(e: MotionEvent): Boolean = isCanControl

        // 单击切换播放/暂停
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            playOrPause()
            return true
        }
    })

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.jd_live_view_cdn_play_container, this)
        mLivePlayer.setPlayListener(this)
        mLivePlayer.enableHardwareDecode(true)
        val config = TXLivePlayConfig()
        // Playback starts in adjust-resolution; changeRenderMode can switch to full-fill once
        // event 2009 reports the size.
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
        mLivePlayer.setPlayerView(cdnVideoPlayer)
        mLivePlayer.setConfig(config)

        changeLayout()
    }

    private fun initListener() {
        ivPlayOrPause.setOnClickListener { playOrPause() }
        toPortraitView.setOnClickListener {
            onPlayStatusListener?.onChangeFullScreen()
        }
        halfToLandscapeView.setOnClickListener { onPlayStatusListener?.onChangeFullScreen() }
        fillToLandscapeView.setOnClickListener { onPlayStatusListener?.onChangeFullScreen() }

        changeHalfView.onClick { changeFillMode(false) }
        changeFillView.onClick { changeFillMode(true) }

        fillXQView.onClick { changeFillMode(false, 0) }
        fillHDView.onClick { changeFillMode(false, 1) }
        fillZJView.onClick { changeFillMode(false, 2) }

        fillBagView.onClick { (context as? JDLiveAudienceActivity)?.showBag() }

        // The empty listener makes the view clickable, so super.onTouchEvent consumes the touches
        // that the detector declines.
        setOnClickListener { }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gestureDetector.onTouchEvent(event)) {  // 将触摸事件交给手势处理器处理
            return true
        }
        return super.onTouchEvent(event)
    }

    fun changeUiLayout(show: Boolean) {
        uiLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    // 播放/暂停
    private fun playOrPause() {

        mMainHandler.removeCallbacksAndMessages(null)

        // isLiving becomes true only on event 2004, not when startPlay runs, so a tap during
        // loading calls start again rather than pause.
        if (isLiving) pause() else start()

    }

    fun pause() {
        ivPlayOrPause.isSelected = false
        mLivePlayer.pause()
        mMainHandler.removeCallbacksAndMessages(null)
        isLiving = false

        ivPlayOrPause.visibility = View.VISIBLE
        layoutBottomKit.visibility = View.VISIBLE
        if (onPlayStatusListener != null) {
            onPlayStatusListener!!.onControllerVisible(layoutBottomKit?.visibility == View.VISIBLE)
        }

        // Each watched segment is added to playTime. Resetting playStartTime to 0 keeps a second
        // pause from counting again.
        if (playStartTime > 0) {
            playTime += System.currentTimeMillis() - playStartTime
            playStartTime = 0
        }
    }

    fun start() {
        ivPlayOrPause.isSelected = true
        // This reuses the last stored URL and type; if no URL was ever stored, startPlay returns
        // at once and only the button stays selected.
        startPlay(playURL, playType)
    }

    fun onFullScreenChange(isFull: Boolean) {
        this.isFull = isFull
        changeLayout()
    }

    // 开始播放
    fun startPlay(playURL: String, playType: Int?) {

        if (playURL.isEmpty()) return

        // For the same URL while the player reports playing, the player resumes in place instead
        // of reopening the stream.
        if (this.playURL == playURL && mLivePlayer.isPlaying) {
            ivCover.visibility = View.GONE
            mLivePlayer.resume()
            return
        }

        showOrHideLoading(true)

        ivPlayOrPause.visibility = View.GONE
        layoutBottomKit.visibility = View.GONE
        onPlayStatusListener?.onControllerVisible(false)
        // The cover stays until event 2004, 2007 or 2002 hides it.
        ivCover.visibility = View.VISIBLE // 播放后需要关闭封面

        isCanControl = true

        this.playURL = playURL
        this.playType = playType

        // playType is stored, but the stream is always opened as FLV live.
        mLivePlayer.startLivePlay(playURL, TXLivePlayer.PLAY_TYPE_LIVE_FLV)
    }

    fun hasPlayUrl(): Boolean {
        return playURL.isNotEmpty()
    }

    // This saves the URL and shows the controls without opening the stream; pressing play later
    // calls start, which plays the saved URL.
    fun waitWifiPlay(playURL: String, playType: Int?) {

        isCanControl = false
        this.playURL = playURL
        this.playType = playType

        ivPlayOrPause.visibility = View.VISIBLE
        layoutBottomKit.visibility = View.VISIBLE

    }
    // 停止播放
    fun stopPlay(playURL: String = this.playURL) {

        if (playURL.isEmpty()) return

        mLivePlayer.stopPlay(true)

        // The cover is reloaded directly through Glide here, without the Activity check that the
        // coverUrl setter makes.
        if (!coverUrl.isNullOrEmpty()) {
            ivCover.visibility = View.VISIBLE
            Glide.with(this).load(JDNetwork.getImageURL(coverUrl)).into(ivCover)
        }

    }

    fun setPopularity(count: String?) {
        // A null or blank count hides the label.
        tvPopularity.visibility =
            if (count?.isNotBlank() == true) View.VISIBLE else View.GONE
        tvPopularity.text = count
    }

    fun onDestroy() {
        mAudioManager.abandonAudioFocus(mAudioFocusChangeListener)
        mLivePlayer.stopPlay(true)
        mMainHandler.removeCallbacksAndMessages(null)
        onPlayStatusListener = null

        // This closes a segment that is still open, so watching time up to destruction is counted.
        if (playStartTime > 0) {
            playTime += System.currentTimeMillis() - playStartTime
            playStartTime = 0
        }
    }

    override fun onNetStatus(bundle: Bundle?) {
    }

    /// 播放事件
    override fun onPlayEvent(event: Int, bundle: Bundle?) {
        when (event) {
            // 视频播放开始
            2004 -> {
                isLiving = true
                playStartTime = System.currentTimeMillis()
                ivPlayOrPause.isSelected = true
                ivCover.visibility = View.GONE
                showOrHideLoading(false)
            }
            // 加载时隐藏封面并展示加载
            2007 -> {
                ivCover.visibility = View.GONE  // 开始加载隐藏封面
                showOrHideLoading(true)
            }
            // 拉流失败
            -2301, 2006 -> {
                // Pull failure notifies the listener, clears isLiving and closes the open timing
                // segment.
                onPlayStatusListener?.onPullFail()
                isLiving = false
                if (playStartTime > 0) {
                    playTime += System.currentTimeMillis() - playStartTime
                    playStartTime = 0
                }
            }
            // 直播已结束时通知拉流失败
            2103 -> {
                // This event is reported as a failure only once liveIsFinished has been set by the
                // caller.
                if (liveIsFinished) {
                    onPlayStatusListener?.onPullFail()
                }
            }
            // 视频加载开始
            2002 -> {
                showOrHideLoading(true)
                ivCover.visibility = View.GONE // 显示loading时需要关闭封面
            }
            // 视频加载结束
            2014 -> {
                showOrHideLoading(false)
            }
            // 视频分辨率发生变化
            2009 -> {
                // The size is stored even while isFill or isFull keeps the adjust mode, so a later
                // changeLayout can apply full-fill without a new event.
                if (bundle != null) {
                    videoWidth = bundle.getInt("EVT_WIDTH")
                    videoHeight = bundle.getInt("EVT_HEIGHT")
                    changeRenderMode()
                }
            }
        }
    }

    private fun showOrHideLoading(isShow: Boolean) {
        layoutLoadingMask.visibility = if (isShow) View.VISIBLE else View.GONE
        loadingImage.visibility = if (isShow) View.VISIBLE else View.GONE
        // Only an AnimationDrawable is started or stopped; any other drawable only changes
        // visibility.
        if (loadingImage.drawable is AnimationDrawable) {
            if (isShow) {
                (loadingImage.drawable as AnimationDrawable).start()
            } else {
                (loadingImage.drawable as AnimationDrawable).stop()
            }
        }
    }

    // This resets the view to the cover with no controls. Unlike the pull-failure branch, it does
    // not fold playStartTime into playTime.
    fun onWaitLiveStream() {
        mMainHandler.removeCallbacksAndMessages(null)
        showOrHideLoading(false)
        ivCover.visibility = View.VISIBLE
        isCanControl = false
        ivPlayOrPause.visibility = View.GONE
        layoutBottomKit.visibility = View.GONE
        isLiving = false
        mLivePlayer.stopPlay(true)
    }

    fun setLiveFinishedStatus() {
        mMainHandler.removeCallbacksAndMessages(null)
        showOrHideLoading(false)
        ivCover.visibility = View.VISIBLE
        isCanControl = false
        ivPlayOrPause.visibility = View.GONE
        layoutBottomKit.visibility = View.GONE
        // This is the only stop call that passes false; every other stop call passes true.
        mLivePlayer.stopPlay(false)
        isLiving = false
    }

    /// 画面尺寸变更，告诉底层设置铺满的模式
    private fun changeRenderMode() {
        // Until event 2009 reports the size, both values are zero and the current mode stays.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return
        }
        // Full-fill is used only in fill mode, outside full screen, for video taller than 1.5
        // times its width. For 720x1280, 1280 > 1080, so it fills; for 1280x720, 720 <= 1920, so
        // it adjusts.
        mLivePlayer.setRenderMode(if (isFull || !isFill || videoHeight <= videoWidth * 1.5) {
            TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION
        } else {
            TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN
        })
    }

    private fun changeLayout() {
        toPortraitView.visibility = if (isFull) View.VISIBLE else View.GONE
        // Full screen hides both layouts. Otherwise isFill shows exactly one of them: half when
        // false, fill when true.
        halfModeLayout.visibility = if (isFull || isFill) View.GONE else View.VISIBLE
        fillModeLayout.visibility = if (isFull || !isFill) View.GONE else View.VISIBLE
        changeRenderMode()
    }

    fun setFillBagData(show: Boolean, count: Int) {
        fillBagView.visibility = if (show) View.VISIBLE else View.GONE
        // The count is written even when show is false, so it is already set when the view is
        // shown later.
        fillBagView.text = "$count"
    }

    // The host implements this: onControllerVisible follows the bottom controls,
    // onChangeFullScreen comes from the three rotate buttons, and onPullFail comes from failure
    // events.
    interface OnPlayStatusListener {
        fun onControllerVisible(isVisible: Boolean)
        fun onChangeFullScreen()
        fun onPullFail()
    }
}
