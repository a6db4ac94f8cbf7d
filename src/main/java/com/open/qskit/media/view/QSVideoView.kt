/*
 * A video player view that shows the shared QSMedia player inside a ConstraintLayout and lays its
 * own layers over the video. setPlayer puts the player's display and subtitle views at child
 * indexes 0 and 1. A PiP layer and a normal UI layer sit above them; the normal layer holds the
 * touch gesture layer, the hints and the portrait and landscape control layers. Playback methods
 * do nothing until setPlayer has bound the display view. Player callbacks refresh titles, progress
 * and button states, and a three-second Rx timer hides the controls again during playback.
 * changeMode moves the view between its first parent and the activity root view, and switches full
 * screen, orientation and display cutout mode with it. Configuration changes recompute the safe
 * insets, the measured height and the mode.
 */
package com.open.qskit.media.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.cancelFullScreen
import com.open.qskit.extension.getRootView
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.setFullScreen
import com.open.qskit.extension.setLandscape
import com.open.qskit.extension.setPortrait
import com.open.qskit.extension.showToast
import com.open.qskit.extension.toDuration
import com.open.qskit.extension.toMB
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaOrientationHelper
import com.open.qskit.media.QSMediaPIPHelper
import com.open.qskit.media.R
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.media.player.QSPlayMode
import com.open.qskit.media.player.QSPlayerListener
import com.open.qskit.media.utils.QSMediaBrightnessUtil
import com.open.qskit.media.utils.QSMediaVolumeUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUINotchHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.rtmp.ui.TXSubtitleView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.ceil
import kotlin.math.max

/**
 * The class is its own player listener, click listener for the control ids and seek bar listener,
 * so control layers can send clicks and drags straight here and player events arrive without a
 * separate adapter.
 */
open class QSVideoView : QMUIConstraintLayout, QSMediaPlayer.Listener, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {

    /**
     * Placement state used by changeMode to decide where the view lives. Enum entries are
     * singletons, so the mutable parent slot below is shared by every QSVideoView instance.
     */
    enum class Mode {
        Normal,
        FullScreen,
        SmallWindow;

        var parent: ViewParent? = null
    }

    //手势提示
    private val hintView: QSVideoHintLayout by lazy {
        // Created on first use and added to normalUILayout at that moment, so it stacks above
        // whatever normalUILayout already holds (the touch layer and any control layers added
        // earlier).
        QSVideoHintLayout(context).apply {
            normalUILayout.addView(
                this,
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    /**
     * Captured on the first attach only; changeMode(Normal) uses it to put the view back after it
     * was moved to the root view.
     */
    private var initParent: ViewGroup? = null
    /**
     * Enabled and disabled from attach, detach and visibility changes, so rotation is only
     * listened to while the view is shown and attached.
     */
    private var orientationHelper: QSMediaOrientationHelper = QSMediaOrientationHelper(context)
    /**
     * Matched against the current item in onPlayerItemChanged to decide whether it counts as
     * cached; set through currentUserFilter.
     */
    private var filter: String = ""
    private var layoutId = 0
    private var controlView: ViewGroup? = null
    private var coverView: ImageView? = null
    private var videoWarnView: QSWarnView? = null
    private var videoTouchGuideView: QSTouchGuideView? = null
    private var videoPlayWarnView: QSPlayWarnView? = null

    private var pipHelper: QSMediaPIPHelper? = null
    var player: QSMediaPlayer? = null
        private set
    protected var controlPortraitView: QSVideoBaseControlView? = null
    protected var controlLandscapeView: QSVideoBaseControlView? = null


    private var progressView: SeekBar? = null
    private var startView: TextView? = null
    private var endView: TextView? = null

    /**
     * The pending auto-hide timer. At most one exists, because timerDismissControl cancels the old
     * one before it starts a new one.
     */
    private var disposable: Disposable? = null
    /**
     * Snapshot taken when a brightness drag starts. Later moves apply the snapshot plus the
     * gesture ratio, so the change is relative to where the drag began: 0.4 at start and a ratio
     * of 0.2 sets 0.6.
     */
    private var brightness = 0f
    private var volume = 0f
    /**
     * Null until the first orientation check, so the first check always calls
     * onOrientationChanged.
     */
    private var orientationPortrait: Boolean? = null
    /**
     * When true, onMeasure uses the full height it is given instead of the 5:8 height.
     */
    private var full = false

    protected var mode: Mode = Mode.Normal
    var autoFullScreen = true
    var autoSmallWindow = true

    /**
     * Tracks whether the control bars are shown; a single tap reads it to decide between hiding
     * and showing.
     */
    private var showControl = true
    private var needShowWarn = true
    /**
     * Holds the touch layer, the hints and the control layers; it is hidden while in
     * picture-in-picture.
     */
    var normalUILayout: FrameLayout = FrameLayout(context)
        protected set
    /**
     * Shown instead of normalUILayout while in picture-in-picture; it starts GONE.
     */
    protected var pipUILayout: FrameLayout = FrameLayout(context)

    private val ids = listOf(
        R.id.qs_video_control_top_bar, R.id.qs_video_control_back, R.id.qs_video_control_title,
        R.id.qs_video_control_download, R.id.qs_video_control_barrage, R.id.qs_video_control_bottom_bar,
        R.id.qs_video_control_toggle, R.id.qs_video_control_next, R.id.qs_video_control_previous,
        R.id.qs_video_control_forward, R.id.qs_video_control_rewind, R.id.qs_video_control_progress,
        R.id.qs_video_control_start, R.id.qs_video_control_end, R.id.qs_video_control_center_bar,
        R.id.qs_video_control_center_next, R.id.qs_video_control_buffer, R.id.qs_video_control_retry,
        R.id.qs_video_control_replay, R.id.qs_video_control_zoom, R.id.qs_video_control_track,
        R.id.qs_video_control_list, R.id.qs_video_control_rate, R.id.qs_video_control_repeat
    )

    /**
     * Every constructor finishes with init. Constructor bodies run after all property
     * initializers, so normalUILayout, pipUILayout and touchDelegate already exist when init uses
     * them.
     */
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(attrs)
    }

    /**
     * Does nothing when newMode equals the current mode. The view must have a ViewGroup parent, or
     * the cast below throws. If no activity can be found from the context, mode still changes but
     * the view is not moved. Pass callByOrientationChanged = true when the screen has already
     * rotated, so the requested activity orientation is left as it is.
     */
    fun changeMode(newMode: Mode, callByOrientationChanged: Boolean = false) {
        if (mode != newMode) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                val rootView = activity.getRootView()
                val group = parent as ViewGroup
                when (newMode) {
                    Mode.Normal -> {
                        //回到初始父控件
                        if (initParent != group) {
                            group.removeView(this)
                            initParent?.addView(this)
                        }
                        // Only leaving FullScreen undoes the cutout mode, the full-screen flags
                        // and the landscape request. Going from SmallWindow to Normal only moves
                        // the view back to its first parent.
                        if (mode == Mode.FullScreen) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                val window = activity.window
                                val attributes = window.attributes
                                // The cutout attribute exists from API 28, so older devices skip
                                // it.
                                attributes.layoutInDisplayCutoutMode =
                                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
                                window.attributes = attributes
                            }
                            activity.cancelFullScreen()
                            if (!callByOrientationChanged) {
                                activity.setPortrait()
                            }
                        }
                        findViewById<View>(R.id.qs_video_control_zoom)?.isSelected = false
                    }
                    Mode.FullScreen -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val window = activity.window
                            val attributes = window.attributes
                            // SHORT_EDGES lets the window draw into the cutout area, so the
                            // landscape video can use the whole short edge.
                            attributes.layoutInDisplayCutoutMode =
                                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                            window.attributes = attributes
                        }
                        activity.setFullScreen()
                        if (!callByOrientationChanged) {
                            activity.setLandscape()
                        }
                        //移动到根布局
                        if (group != rootView) {
                            // Moving to the activity root view lets the view cover the whole
                            // window instead of staying inside its list or page layout.
                            group.removeView(this)
                            rootView.addView(this)
                        }
                        findViewById<View>(R.id.qs_video_control_zoom)?.isSelected = true
                    }
                    Mode.SmallWindow -> {
                        //半屏宽，16:9，位于屏幕右下半部分
                        val width = activity.getScreenWidth() / 2f
                        val params = FrameLayout.LayoutParams(width.toInt(), (9f * width / 16f).toInt())
                        params.topMargin = ScreenUtils.getAppScreenHeight() / 2
                        params.leftMargin = width.toInt()
                        layoutParams = params
                        if (group != rootView) {
                            group.removeView(this)
                            rootView.addView(this)
                        }
                    }
                }
            }
            // Set even when no activity was found, so mode can differ from where the view actually
            // is.
            mode = newMode
        }
    }

    /**
     * Calls requestLayout only on a real change, so onMeasure runs again with the new height rule.
     */
    private fun setFull(value: Boolean) {
        if (full != value) {
            full = value
            //刷新布局，让控制层重新布局
            requestLayout()
        }
    }

    /**
     * Called from the constructors, before any parent exists, so checkParent passes here.
     * pipUILayout is added first and normalUILayout second, which puts the normal UI on top.
     * setPlayer later inserts the video views at indexes 0 and 1 below both of them.
     */
    private fun init(attrs: AttributeSet?) {
        checkParent()
        setBackgroundColor(Color.BLACK)
        keepScreenOn = true
        val activity = context as? AppCompatActivity
        if (activity != null) {
            // The helper is only created when the context itself is an AppCompatActivity. With any
            // other context pipHelper stays null and the PiP calls do nothing.
            pipHelper = QSMediaPIPHelper(activity)
        }
        pipUILayout.visibility = GONE
        addView(pipUILayout, -1, -1)
        addView(normalUILayout, -1, -1)
        if (id == NO_ID) {
            id = View.generateViewId()
        }
        // The touch layer is the first child of normalUILayout. Hints and control layers added
        // later draw above it.
        touchLayout = QSVideoTouchLayout(context).apply {
            delegate = this@QSVideoView.touchDelegate
            normalUILayout.addView(
                this,
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    //拖动模块
    private lateinit var touchLayout: QSVideoTouchLayout

    //action：1按下，3抬起
    private val touchDelegate = object : QSVideoTouchLayout.Delegate {
        // A tap on visible controls hides them only while playing, so paused controls stay up. A
        // tap on hidden controls shows them and starts the three-second auto-hide timer.
        override fun ouDisplaySingle() {
            if (showControl) {
                if (player?.isPlaying == true) {
                    toggleControl(false)
                }
            } else {
                toggleControl(true)
                timerDismissControl()
            }
        }

        override fun onDisplayDouble() {
            toggle()
        }

        // TOUCH_ACTION_START stores the current brightness. Every other action applies the stored
        // value plus ratio, and END also calls the overridable hook before the final apply. The
        // hint shows the result read back as a percentage (0.6 gives 60), and the volume hint is
        // hidden so only one hint is visible.
        override fun onDisplayBrightness(ratio: Float, action: Int) {
            if (action == QSVideoTouchLayout.TOUCH_ACTION_END) {
                this@QSVideoView.onDisplayBrightness()
            }
            if (action == QSVideoTouchLayout.TOUCH_ACTION_START) {
                brightness = QSMediaBrightnessUtil.getBrightness(context)
            } else {
                QSMediaBrightnessUtil.setBrightness(context, brightness + ratio)
            }
            val progress: Int = (QSMediaBrightnessUtil.getBrightness(context) * 100).toInt()
            hintView.volumeHintView.hide()
            hintView.brightnessHintView.setProgress(progress)
        }

        // Works like the brightness gesture: START stores the volume, and later actions set the
        // stored value plus ratio. The brightness hint is hidden and the volume hint shows 100
        // times the volume read back.
        override fun onDisplayVolume(ratio: Float, action: Int) {
            if (action == QSVideoTouchLayout.TOUCH_ACTION_END) {
                this@QSVideoView.onDisplayVolume()
            }
            if (action == QSVideoTouchLayout.TOUCH_ACTION_START) {
                volume = QSMediaVolumeUtil.getVolume()
            } else {
                QSMediaVolumeUtil.setVolume(volume + ratio)
            }
            val progress: Int = (100 * QSMediaVolumeUtil.getVolume()).toInt()
            hintView.brightnessHintView.hide()
            hintView.volumeHintView.setProgress(progress)
        }

        // While dragging, only the hint shows the target position against the current duration.
        // The player seeks once, when the finger lifts.
        override fun onDisplaySeek(current: Long, action: Int) {
            when (action) {
                QSVideoTouchLayout.TOUCH_ACTION_START, QSVideoTouchLayout.TOUCH_ACTION_HANDLE -> {
                    hintView.seekHintView.showSeekHint(current, QSMedia.currentDuration)
                }
                QSVideoTouchLayout.TOUCH_ACTION_END -> {
                    seek(current)
                    hintView.seekHintView.hide()
                }
            }
        }
    }

    /**
     * Runs when a brightness gesture ends, before the final brightness is applied; it is empty
     * here.
     */
    open fun onDisplayBrightness() {
        //可以在这里操作，比如埋点等
    }

    open fun onDisplayVolume() {
        //可以在这里操作，比如埋点等
    }

    /**
     * In full mode the height is the size given by the parent, made EXACTLY. Otherwise the height
     * is ceil(width * 5 / 8) plus the top padding. Example: a width of 1080 gives 675, plus the
     * status bar padding that changeSafeInset sets in portrait.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (full) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY
                )
            )
        } else {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    //宽乘以5/8
                    ceil(MeasureSpec.getSize(widthMeasureSpec) * 5f / 8).toInt() + paddingTop,
                    MeasureSpec.EXACTLY
                )
            )
        }
    }

    /**
     * Add control layers before the first setPlayer call. setPlayer returns early once the player
     * is bound, so a layer added later is never registered as a player listener.
     */
    fun addPortraitView(view: QSVideoBaseControlView) {
        controlPortraitView = view
        normalUILayout.addView(
            view,
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    fun addLandscapeView(view: QSVideoBaseControlView) {
        controlLandscapeView = view
        normalUILayout.addView(
            view,
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * The parent must be a FrameLayout while in Normal mode, otherwise this throws. It has no
     * effect before the view has a parent, which is the case during init.
     */
    private fun checkParent() {
        if (mode == Mode.Normal && parent != null) {
            if (parent !is FrameLayout) {
                throw IllegalArgumentException("父控件必须是FrameLayout")
            }
        }
    }

    //判断当前是否有播放Player
    val currentPlayer: Boolean
        get() = childCount > 0 && getChildAt(0) is TXCloudVideoView

    /*
     * 绑定播放器
     */
    fun setPlayer() {
        // currentPlayer becomes true once a TXCloudVideoView sits at child index 0. This return
        // keeps repeated calls from adding listeners twice or inserting a second display view.
        if (currentPlayer) return

        //获取播放器并添加监听
        val player = QSMedia.player
        if (controlPortraitView != null) {
            // Control layers must also implement QSPlayerListener; the cast throws otherwise.
            player.addListener((controlPortraitView as QSPlayerListener?)!!)
        }
        if (controlLandscapeView != null) {
            player.addListener((controlLandscapeView as QSPlayerListener?)!!)
        }
        player.addListener(this)
        this.player = player

        //添加显示布局
        val displayView: TXCloudVideoView = player.displayView(true)
        displayView.layoutParams = videoLayoutParams
        // The display view goes to index 0 and the subtitles to index 1, below both UI layers, so
        // controls and hints draw over the video.
        addView(displayView, 0)

        //添加字幕布局
        val subtitleView: TXSubtitleView = player.subtitleView(true)
        subtitleView.layoutParams = videoLayoutParams
        addView(subtitleView, 1)
    }

    private val videoLayoutParams: ConstraintLayout.LayoutParams
        get() {
            // A size of 0 x 0 with all four edges tied to the parent means match constraints, so
            // the view fills the QSVideoView. A new instance is built on every access, so the two
            // video views never share layout params.
            val params = ConstraintLayout.LayoutParams(0, 0)
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            return params
        }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // When focus returns and QMUI reports the activity as full screen, the full-screen flags
        // are applied again.
        if (hasWindowFocus) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null && QMUIDisplayHelper.isFullScreen(activity)) {
                activity.setFullScreen()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        checkParent()
        // Only the first parent is kept. Later attaches to the root view by changeMode do not
        // overwrite it.
        if (initParent == null) {
            initParent = parent as ViewGroup
        }
        checkOrientationChanged()
        //初始化安全区域
        changeSafeInset()
        // Orientation listening, turned off on detach, resumes here when the view is visible.
        changeOrientationEventStatus(visibility == View.VISIBLE)
    }

    override fun onDetachedFromWindow() {
        // Detaching also happens when changeMode moves the view between parents; orientation
        // listening is turned back on by the next attach if the view is visible.
        super.onDetachedFromWindow()
        // Detaching also happens when changeMode moves the view between parents; orientation
        // listening is turned off here and turned on again when the view is attached.
        changeOrientationEventStatus(false)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Hiding the view stops rotation listening and asks the helper to return to portrait.
        changeOrientationEventStatus(visibility == View.VISIBLE)
        //强制恢复竖屏状态
        if (visibility != View.VISIBLE) {
            orientationHelper!!.resetPortrait()
        }
    }

    //开启或关闭转屏监听
    fun changeOrientationEventStatus(enable: Boolean) {
        // Toggles the orientation helper's sensor listening; called from attach, detach and
        // visibility changes.
        if (enable) {
            orientationHelper!!.enable()
        } else {
            orientationHelper!!.disable()
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child is QSVideoDisplayView) {
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        // When a display view is removed, a view that is not in Normal mode also takes itself out
        // of its parent. It then unregisters from the player and drops the reference.
        if (child is QSVideoDisplayView) {
            if (mode != Mode.Normal) {
                (parent as ViewGroup).removeView(this)
            }
            //子view全部移除之后取消注册
            player?.removeListener(this)
            player = null
        }
    }


    //进入画中画
    fun enterPictureInPicture(click: Boolean = false) {
        // Does nothing where PiP is unsupported or no helper exists. Set click to true for a user
        // request: a refused request then calls onEnterPictureInPictureNotPermission so the caller
        // can restore its UI. On success the layers are swapped at once instead of waiting for the
        // activity callback.
        if (!QSMediaPIPHelper.isSupportPictureInPicture()) {
            return
        }
        val pipHelper = pipHelper ?: return
        val pip = pipHelper.enterPictureInPicture(this)
        if (click && !pip) {
            //还原状态
            onEnterPictureInPictureNotPermission()
        }
        //强制刷新
        if (pip) {
            onPictureInPictureModeChanged(true)
        }
    }

    //画中画模式变化
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Exactly one of the two UI layers is visible at a time.
        if (isInPictureInPictureMode) {
            pipUILayout.visibility = VISIBLE
            normalUILayout.visibility = GONE
        } else {
            pipUILayout.visibility = GONE
            normalUILayout.visibility = VISIBLE
        }
    }

    open fun onEnterPictureInPictureNotPermission() {
        //没有权限时触发,用于外面修改UI状态
    }

    /**
     * 锁定横屏
     *
     * @param lock true=锁定
     */
    fun changeLandscapeLock(lock: Boolean) {
        // Forwards the lock to the orientation helper; true locks landscape.
        orientationHelper.changeLandscapeLock(lock)
    }

    open fun back() {
        // FullScreen goes back to Normal. Normal stops the player and finishes the host activity.
        // SmallWindow does nothing.
        if (mode == Mode.FullScreen) {
            changeMode(Mode.Normal)
        } else if (mode == Mode.Normal) {
            //完全退出，释放
            player?.stop()
            ActivityUtils.getActivityByContext(context)?.finish()
        }
    }


    fun prepare(
        id: String = "qs_media_list_id",
        info: Map<String, String>? = null,
        replace: Boolean = true,
        play: QSPlayMode,
        index: Int = 0,
        progress: Long? = null,
        items: List<QSMediaItem>
    ) {
        //保证Player被设置
        setPlayer()
        findViewById<TextView>(R.id.qs_video_control_title)?.text = items[index].title
        startView?.text = 0.toDuration()
        endView?.text = items[index].duration.toDuration()
        player?.prepare(id, info, replace, play, index, progress, items)
    }

    /**
     * The default arguments read the shared player's current index and progress at call time, so a
     * bare play() resumes where the shared player stands.
     */
    fun play(index: Int = QSMedia.player.currentIndex, progress: Long = QSMedia.player.currentProgress) {
        if (!currentPlayer) {
            return
        }
        player?.play(index, progress)
    }

    fun pause() {
        // This method and the others that start with this check do nothing until setPlayer has
        // placed the display view at index 0.
        if (!currentPlayer) {
            return
        }
        player?.pause()
    }

    fun toggle() {
        if (!currentPlayer) {
            return
        }
        player?.toggle()
    }

    fun hasNext(): Boolean {
        // Reports false, not an error, when no player is bound.
        if (!currentPlayer) {
            return false
        }
        return player?.hasNext() == true
    }

    fun next() {
        if (!currentPlayer) {
            return
        }
        player?.next()
    }

    fun hasPrevious(): Boolean {
        if (!currentPlayer) {
            return false
        }
        return player?.hasPrevious() == true
    }

    fun previous() {
        if (!currentPlayer) {
            return
        }
        player?.previous()
    }

    //移除当前播放列表中index的项
    fun remove(index: Int) {
        if (!currentPlayer) {
            return
        }
        player?.remove(index)
    }

    fun remove(from: Int, to: Int) {
        if (!currentPlayer) {
            return
        }
        player?.remove(from, to)
    }

    fun move(from: Int, to: Int) {
        if (!currentPlayer) {
            return
        }
        player?.move(from, to)
    }

    //跳转到指定位置
    fun seek(position: Long) {
        if (!currentPlayer) {
            return
        }
        player?.seek(position)
    }

    /**
     * The default step of 5000 is passed unchanged to the player's forward.
     */
    fun forward(increment: Long = 5000) {
        if (!currentPlayer) {
            return
        }
        player?.forward(increment)
    }

    fun rewind(increment: Long = 5000) {
        if (!currentPlayer) {
            return
        }
        player?.rewind(increment)
    }

    fun stop() {
        if (!currentPlayer) {
            return
        }
        player?.stop()
    }

    override fun onClick(v: View) {
        // The download, barrage, track, list, rate and repeat ids do nothing here, but every click
        // still reaches the tracking call below. Zoom switches Normal to FullScreen and any other
        // mode to Normal.
        when (v.id) {
            R.id.qs_video_control_back, R.id.qs_video_control_title -> back()
            R.id.qs_video_control_toggle -> toggle()
            R.id.qs_video_control_replay -> play()
            R.id.qs_video_control_retry -> player?.retry(true)
            R.id.qs_video_control_next, R.id.qs_video_control_center_next -> next()
            R.id.qs_video_control_previous -> previous()
            R.id.qs_video_control_forward -> forward()
            R.id.qs_video_control_rewind -> rewind()
            R.id.qs_video_control_download, R.id.qs_video_control_barrage -> {}
            R.id.qs_video_control_zoom -> changeMode(if (mode == Mode.Normal) Mode.FullScreen else Mode.Normal)
            R.id.qs_video_control_track, R.id.qs_video_control_list, R.id.qs_video_control_rate, R.id.qs_video_control_repeat -> {}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // When the bar's max equals the duration, the progress is used as the position directly.
        // Otherwise it is scaled: max 100, progress 25 and duration 200000 seek to 50000.
        seek(
            if (QSMedia.currentDuration == seekBar.max.toLong()) seekBar.progress.toLong()
            else (1f * seekBar.progress / seekBar.max * QSMedia.currentDuration).toLong()
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    private fun timerCancel() {
        // Disposing stops a pending hide, and clearing the field lets the next timer start fresh.
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
    }

    private fun timerDismissControl() {
        // The three-second timer runs on the io scheduler and delivers on the main thread, where
        // toggleControl touches views. Any earlier pending hide is cancelled first.
        timerCancel()
        disposable = Observable.timer(
            3,
            TimeUnit.SECONDS
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { toggleControl(false) }
    }

    private fun toggleControl(show: Boolean) {
        // The timer is cancelled whether showing or hiding. Controls shown without a following
        // timerDismissControl stay visible until the next tap or status change.
        showControl = show
        timerCancel()
        //控制淡入淡出效果
        toggleAnimate(findViewById(R.id.qs_video_control_top_bar), show)
        toggleAnimate(findViewById(R.id.qs_video_control_bottom_bar), show)
        toggleAnimate(findViewById(R.id.qs_video_control_center_bar), show)
        controlPortraitView?.toggleControl(show)
        controlLandscapeView?.toggleControl(show)
    }

    /*
     * 渐变显示隐藏效果
     */
    private fun toggleAnimate(view: View?, show: Boolean) {
        // Missing views are skipped, so custom control layouts may leave out any bar.
        if (view == null) {
            return
        }
        var alpha = 1f
        if (show) {
            // The view is made visible before the fade-in so the animation can be seen. It becomes
            // GONE only when the 200 ms fade-out ends.
            view.visibility = VISIBLE
        } else {
            alpha = 0f
        }
        view.animate().setDuration(200).alpha(alpha).withEndAction {
            view.visibility = if (show) {
                VISIBLE
            } else {
                GONE
            }
        }.start()
    }

    //播放结束提示
    private fun showPlayEndView() {
        // Only one end prompt at a time; the hide listener clears the reference so a later call
        // can show it again.
        if (videoPlayWarnView == null) {
            videoPlayWarnView = QSPlayWarnView(context).apply {
                hideListener = {
                    videoPlayWarnView = null
                }
                show(this@QSVideoView)
            }
        }
    }

    //显示警告窗口
    private fun showWarnView(size: Long) {
        // Pauses and hides the controls before showing the prompt. Its back action finishes the
        // activity, and its play action resumes playback and shows the tip in the seek hint.
        pause()
        toggleControl(false)
        if (videoWarnView == null) {
            videoWarnView = QSWarnView(context).apply {
                hideListener = {
                    videoWarnView = null
                }
                delegate = object : QSWarnView.Delegate {
                    override fun onWarnBack() {
                        ActivityUtils.getActivityByContext(this@QSVideoView.context)?.finish()
                    }

                    override fun onWarnPlay(tip: String) {
                        this@QSVideoView.play()
                        hintView.seekHintView.showHint(tip)
                    }

                }
                videoSize(size)
                show(this@QSVideoView)
            }
        }
    }

    /*
     * 显示手势引导
     */
    private fun showTouchGuideView() {
        //自动暂停
        pause()
        // The guide pauses playback while shown. Closing it clears the reference and starts
        // playback again.
        if (videoTouchGuideView == null) {
            videoTouchGuideView = QSTouchGuideView(context).apply {
                hideListener = {
                    videoTouchGuideView = null
                    //自动开始
                    this@QSVideoView.play()
                }
                show(this@QSVideoView)
            }
        }
    }

    /**
     * 刷新控制层信息
     */
    fun reloadInfo(player: QSMediaPlayer) {
        //当前的，正在播放的状态，不是视频列表列表
        val current = player.currentItem
        // Does nothing when the player has no current item. Otherwise it refreshes the title, the
        // next and previous buttons, the times and the progress max (the duration cut to Int). The
        // buffering spinner replaces the toggle while buffering, and the toggle's selected state
        // follows isPlaying.
        if (current != null) {
            findViewById<TextView>(R.id.qs_video_control_title)?.text = current.title
            findViewById<View>(R.id.qs_video_control_next)?.visibility =
                if (player.hasNext()) VISIBLE else GONE
            findViewById<View>(R.id.qs_video_control_previous)?.visibility =
                if (player.hasPrevious()) VISIBLE else GONE
            startView?.text = current.current.toDuration()
            endView?.text = current.duration.toDuration()
            progressView?.max = current.duration.toInt()
            //显示中间区域的播放播放区域
            findViewById<View>(R.id.qs_video_control_center_end)?.visibility = GONE
            findViewById<View>(R.id.qs_video_control_center_bar)?.visibility = VISIBLE
            if (player.isBuffering) {
                findViewById<View>(R.id.qs_video_control_buffer)?.visibility = VISIBLE
                findViewById<View>(R.id.qs_video_control_toggle)?.visibility = GONE
            } else {
                findViewById<View>(R.id.qs_video_control_buffer)?.visibility = GONE
                findViewById<View>(R.id.qs_video_control_toggle)?.visibility = VISIBLE
            }
            findViewById<View>(R.id.qs_video_control_toggle)?.isSelected = player.isPlaying
        }
    }

    /*
     * 恢复信息
     */
    fun reloadInfo() {
        // Control layers refresh themselves. The auto-hide timer restarts only when the shared
        // player reports isPlayed.
        controlPortraitView?.reloadInfo()
        controlLandscapeView?.reloadInfo()
        if (QSMedia.player.isPlayed()) {
            timerDismissControl()
        }
    }

    //主要是刷新播放器UI
    override fun onStatusChanged(player: QSMediaPlayer, status: QSMediaPlayer.Status) {
        super.onStatusChanged(player, status)
        // The seek gesture is allowed only while playing. When isPlayed is true the timer is
        // restarted; otherwise the controls are shown and any pending hide is cancelled. The PiP
        // helper is updated afterwards because the change may come from the control panel.
        reloadInfo(player)
        val play = player.isPlaying
        if (play) {
            //启用手势
            touchLayout.enableSeek = true
            timerCancel()
        } else {
            //禁用手势
            touchLayout.enableSeek = false
        }
        if (player.isPlayed()) {
            timerDismissControl()
        } else {
            toggleControl(true)
        }
        //刷新画中画周期操作，可能通过控制面板操作
        pipHelper?.updatePictureInPicture()
    }

    override fun onPlayerItemChanged() {
        super.onPlayerItemChanged()
        // The labels are refreshed from the shared player, but the tip reads this view's player. A
        // downloaded item that matches the filter gets the cached tip. On mobile data an item
        // without a cache gets a size tip, and on other networks it gets no tip.
        reloadInfo(QSMedia.player)
        //根据资源状态显示提示
        val temp = player?.currentItem
        val hasCache = temp != null && temp.isDownloaded() && temp.containsFilter(filter)

        if (hasCache) {
            if (temp != null) {
                hintView.showTip("本视频已缓存，播放不消耗流量")
            }
        } else {
            if (NetworkUtils.isMobileData()) {
                if (temp != null) {
                    hintView.showTip("非WI-FI网络，本视频约" + temp.size.toMB() + "流量")
                }
            }
        }
    }

    /*
     * 一定要通过该方法设置filter
     */
    open fun currentUserFilter(filter: String) {
        // Stores the filter that onPlayerItemChanged matches against the current item.
        this.filter = filter
    }

    override fun onPlayerError(event: Int) {
        super.onPlayerError(event)
        // Shows the text returned by getPlayErrorText for the event code.
        showToast(getPlayErrorText(context, event))
    }

    override fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {
        super.onPlayerSeek(progress, buffered, duration)
        // Position values are cut to Int for the seek bar. The touch layer gets the same position
        // and duration, so a drag seek starts from where playback is.
        progressView?.max = duration.toInt()
        progressView?.progress = progress.toInt()
        progressView?.secondaryProgress = buffered.toInt()
        startView?.text = (progress.toDuration())
        endView?.text = (duration.toDuration())
        touchLayout.current = progress
        touchLayout.duration = duration
    }

    override fun onEnd(player: QSMediaPlayer, repeat: Int) {
        // For repeat values 1, 3 and 5 the end panel replaces the center bar; any other value
        // leaves the center bar showing.
        if (repeat == 1
            || repeat == 3
            || repeat == 5
        ) {
            findViewById<View?>(R.id.qs_video_control_center_end)?.visibility = View.VISIBLE
            findViewById<View?>(R.id.qs_video_control_center_bar)?.visibility = View.GONE
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The insets and the measured height are recomputed first. The mode then follows the
        // orientation with callByOrientationChanged = true, so the activity orientation is not
        // requested again. In picture-in-picture the mode is left alone.
        checkOrientationChanged()
        changeSafeInset()
        //画中画时不切换模式
        if (pipHelper?.isInPictureInPictureMode() != true) {
            changeMode(if (isPortrait) Mode.Normal else Mode.FullScreen, true)
        }
    }

    //判断当前是否是竖屏
    protected val isPortrait: Boolean
        get() {
            // Any orientation other than ORIENTATION_PORTRAIT, including square or undefined,
            // counts as not portrait.
            val orientation = resources.configuration.orientation
            return orientation == Configuration.ORIENTATION_PORTRAIT
        }

    private fun checkOrientationChanged() {
        val isPortrait = isPortrait
        // Calls onOrientationChanged only on the first check or when the orientation really
        // changed, so repeated configuration changes don't re-run it.
        if (orientationPortrait == null || orientationPortrait != isPortrait) {
            orientationPortrait = isPortrait
            onOrientationChanged(orientationPortrait!!)
        }
    }

    open fun onOrientationChanged(isPortrait: Boolean) {
        //横屏和竖屏控制层切换
        controlPortraitView?.visibility = if (isPortrait) VISIBLE else INVISIBLE
        controlLandscapeView?.visibility = if (!isPortrait) VISIBLE else INVISIBLE
        // The bottom paddings are reset only for the built-in control layout; custom layouts are
        // not touched.
        if (layoutId == R.layout.qs_video_control) {
            //默认内置的控制层样式
            val bottomBar = controlView?.findViewById<View>(R.id.qs_video_control_bottom_bar)
            if (bottomBar != null) {
                bottomBar.setPadding(
                    bottomBar.paddingLeft, bottomBar.paddingTop,
                    bottomBar.paddingEnd,
                    resources.getDimensionPixelOffset(R.dimen.qs_media_control_padding_bottom)
                )
            }
            if (progressView != null) {
                progressView!!.setPadding(
                    progressView!!.paddingLeft,
                    progressView!!.paddingTop,
                    progressView!!.paddingEnd,
                    resources.getDimensionPixelOffset(R.dimen.qs_media_seek_bar_padding_bottom)
                )
            }
        }
    }

    /*
     * 更新显示区域
     */
    private fun changeSafeInset() {
        // In portrait the view gets top padding equal to the status bar height and the control
        // layers get zero insets. In landscape the padding is cleared. With a notch and no PiP the
        // inset is the larger of the status and navigation bar heights: 80 and 130 give 130,
        // passed as both the first and third arguments.
        val isPortrait = isPortrait

        //竖屏时设置顶部状态栏高度的内边距
        val top: Int = if (isPortrait) {
            setPadding(0, QSAppUtil.statusBarHeight, 0, 0)
            0
        } else {
            //横屏状态下，刘海屏设置左右安全区域
            setPadding(0, 0, 0, 0)
            if (QMUINotchHelper.hasNotch(this) && pipHelper?.isInPictureInPictureMode() != true) {
                max(QSAppUtil.statusBarHeight, QSAppUtil.navBarHeight)
            } else {
                0
            }
        }
        //通知控制层安全区域变化
        (normalUILayout?.children)?.forEach {
            if (it is QSVideoBaseControlView) {
                it.onSafeInsetChanged(top, 0, top, 0)
            }
        }

        //定义是全面屏模式,小窗模式不是全面屏模式
        val full = !(isPortrait || pipHelper?.isInPictureInPictureMode() == true)
        setFull(full)
    }
}
