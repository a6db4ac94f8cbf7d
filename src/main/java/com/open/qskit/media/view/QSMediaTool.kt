/*
 * Shows a floating mini player for the shared media player on top of any started activity whose
 * class has a filter rule. It hides the player when playback stops, when the player's video view
 * joins a window, or when its page is destroyed. One lazily created instance registers in init for
 * activity lifecycle callbacks and player events, so onActivityStarted and onPlayerStatusChanged
 * both lead into show, which detaches the tool from its old page before adding it to the new
 * page's root. Player events refresh title, icon, buffering indicator, cover and the circular
 * progress. A play-state change animates the background margins toward the side given by the
 * orientation flag.
 */
package com.open.qskit.media.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getRootView
import com.open.qskit.extension.toThumbnailImageUrl
import com.open.qskit.media.QSMedia
import com.open.qskit.media.R
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.media.player.QSPlayerListener
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.kotlin.onClick
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.WeakHashMap

/**
 * 媒体控制工具
 * * 包含音频,视频播放控制工具,显示当前播放状态
 */
class QSMediaTool : QSMediaFloatLayout, QSPlayerListener, Application.ActivityLifecycleCallbacks {

    /**
     * Set only by show and cleared by dismiss or onActivityDestroyed; show compares against it so
     * a repeated show for the same page does nothing.
     */
    private var activity: Activity? = null                          //显示工具的Activity引用

    /**
     * Only changeUI writes it; orientationListener reads it to redo the background layout after a
     * drag ends.
     */
    private var isPlay: Boolean = false                             //是否播放中,true信息刷新UI
    /**
     * Guards changeMediaToolAnimation so each slide in or out runs once per state change.
     */
    private var isShow: Boolean = false
    /**
     * Last side flag from orientationListener; true places the cover at 80dp and close at 10dp,
     * puts the background margin on the left while playing, and slides in from +144dp.
     */
    private var orientation: Boolean = false
    private var bufferView: LottieAnimationView? = null
    private var lottieView: LottieAnimationView? = null
    private var toggleView: ImageView? = null                       //播放切换按钮 播放/暂停
    private var coverLayout: View? = null                           //封面布局
    private var closeView: View? = null                             //关闭按钮
    private var coverView: ImageView? = null                        //封面图片
    private var titleView: TextView? = null                         //标题Title
    private var timeView: TextView? = null                          //标题时间
    private var progressBar: QSCircleProgressBar? = null            //进度条
    /**
     * Written by the attach listener on the player's display view; while true, show refuses to add
     * the tool.
     */
    private var isVideoAttached: Boolean = false                    //是否被附到视图上
    private var bgViewAnimator: Animator? = null                    //背景形容变化
    private var bgView: View? = null
    private var currentItem: QSMediaItem? = null                    //当前播放项
    /**
     * Held so the previous cover request can be cleared before a new one is submitted.
     */
    private var coverTarget: FutureTarget<Drawable>? = null         //当前封面请求

    var listener: (() -> Unit)? = null
    var playClickListener: (() -> Unit)? = null

    companion object {

        //弹层显示过滤规则
        private val filters: MutableMap<Class<out Activity?>, VisibleRules?> = LinkedHashMap()
        /**
         * Single shared tool built on the application context; creating it runs init, which
         * registers the player and lifecycle listeners.
         */
        val instance: QSMediaTool by lazy { QSMediaTool() }

        /**
         * 添加过滤规则.
         *
         * @param activity class
         * @param offset  偏移量
         * @param dynamic 是否动态
         */
        fun addFilter(activity: Class<out Activity?>, offset: Int = 0, dynamic: Boolean = false) {
            // A second call for the same class replaces the earlier rule.
            filters[activity] = VisibleRules(offset, dynamic)
        }

        //动态规则：页面此刻是否需要偏移
        private val dynamicRules: MutableMap<Activity, Boolean> = WeakHashMap()

        /**
         * For a page whose filter is dynamic: offset tells whether the page now needs the rule's
         * offset (e.g. while it shows a bottom bar). A tool already on the page moves at once.
         */
        fun putDynamicRule(activity: Activity, offset: Boolean) {
            dynamicRules[activity] = offset
            val root = getRootView(activity)
            // Scans only the direct children of the page root, where show adds the tool, and
            // rewrites the bottom margin of each tool found.
            for (index in 0 until root.childCount) {
                val tool = root.getChildAt(index) as? QSMediaTool ?: continue
                tool.layoutParams = (tool.layoutParams as FrameLayout.LayoutParams).apply {
                    bottomMargin = bottomOffset(activity)
                }
            }
        }

        /**
         * The rule's offset, which a dynamic rule applies only while its page asks for it.
         */
        private fun bottomOffset(activity: Activity): Int {
            val rule = filters[activity.javaClass] ?: return 0
            // Example: a rule with offset 56 and dynamic true gives 56 only after
            // putDynamicRule(page, true), else 0; a non-dynamic rule always gives its offset, and
            // a page with no rule gives 0.
            return if (!rule.dynamic || dynamicRules[activity] == true) rule.offset else 0
        }
    }

    /**
     * The application context lets the same view be moved between the roots of different
     * activities.
     */
    constructor() : super(Utils.getApp()) {
        init(null)
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun init(attrs: AttributeSet?) {
        leftFinalOffset = (-8).dp2px()
        rightFinalOffset = (-8).dp2px()
        topFinalOffset = QSAppUtil.statusBarHeight
        // Receives a moving flag and a side flag; cover, close and toggle move at once, while the
        // background margins are redone without animation only once movement stops and playback is
        // on.
        orientationListener = { isMoving: Boolean, o: Boolean ->
            orientation = o
            coverLayout?.x = (if (o) 80 else 12).dp2px().toFloat()
            closeView?.x = (if (o) 10 else 110).dp2px().toFloat()
            toggleView?.x = (if (o) 44 else 72).dp2px().toFloat()
            if (!isMoving && isPlay) {
                changeBgAnimator(true, o, false)
            }
        }

        // A layout id from attrs replaces the default; both constructors here pass null, so they
        // use the default layout.
        var layoutId = R.layout.qs_media_tool
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.QSMediaTool)
            layoutId =
                typedArray.getInt(R.styleable.QSMediaTool_qs_tool_layout_id, R.layout.qs_media_tool)
            typedArray.recycle()
        }
        // Inflates into this view, so the id lookups below search this tool's own children.
        LayoutInflater.from(context).inflate(layoutId, this, true)
        coverLayout = findViewById(R.id.coverLayout)
        bgView = findViewById(R.id.qs_media_bg)
        closeView = findViewById(R.id.qs_media_tool_close)
        // Closing slides the tool out and then stops the shared player.
        closeView?.setOnClickListener {
            changeMediaToolAnimation(false)
            QSMedia.stop()
            QSTrackerSensorsClick.trackButtonClick(it, "audiofloat_close")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        coverView = findViewById(R.id.qs_media_tool_cover)
        titleView = findViewById(R.id.qs_media_tool_title)
        timeView = findViewById(R.id.qs_media_tool_time)
        lottieView = findViewById(R.id.lottieView)
        toggleView = findViewById(R.id.qs_media_tool_toggle)
        progressBar = findViewById(R.id.circleProgressBar)
        progressBar?.rindColorArray = intArrayOf(
            Color.parseColor("#CCFFFFFF"),
            Color.parseColor("#FFFFFF")
        )
        // playClickListener runs before the toggle; the pause click is tracked when the player
        // reports played after toggling.
        toggleView?.setOnClickListener {
            playClickListener?.invoke()
            QSMedia.toggle()
            if (QSMedia.isPlayed()) {
                QSTrackerSensorsClick.trackButtonClick(it, "audiofloat_pause")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        bufferView = findViewById(R.id.qs_media_tool_buffer)
        Utils.getApp().registerActivityLifecycleCallbacks(this)
        coverView?.onClick { view ->
            listener?.invoke()
            QSTrackerSensorsClick.trackButtonClick(view, "audiofloat_cover")
        }
        QSMedia.addListener(this)
        // When the video view joins a window the tool leaves, and when it leaves the tool tries to
        // return through show; the dismiss is posted to run later on the view's message queue.
        QSMedia.getPlayer().displayView.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                isVideoAttached = false
                show()
            }

            override fun onViewAttachedToWindow(v: View) {
                isVideoAttached = true
                v.post { dismiss() }
            }
        })
    }

    /**
     * Only a real change of play state starts the background animation.
     */
    private fun changeUI(isPlay: Boolean) {
        if (this.isPlay == isPlay) return
        this.isPlay = isPlay
        changeBgAnimator(isPlay, orientation)
    }

    /**
     * Moves the background margins from their current values to the target: 34dp on the left when
     * orientation is true, or on the right otherwise, while playing, and zero on both sides when
     * not.
     */
    private fun changeBgAnimator(
        isPlay: Boolean,
        orientation: Boolean,
        hasAnimator: Boolean = true
    ) {
        if (isPlay) {
            // Close hides as soon as playback starts, and appears again only when a stop animation
            // reaches its end.
            closeView?.isInvisible = true
        }
        // Cancelling the running animator keeps two animations from writing the same margins.
        bgViewAnimator?.cancel()
        val margin = 34.dp2px()
        val params = bgView?.layoutParams as MarginLayoutParams?
        val startLeftMargin = params?.leftMargin ?: 0
        val startRightMargin = params?.rightMargin ?: 0
        var endLeftMargin = 0
        var endRightMargin = 0
        if (isPlay) {
            if (orientation) {
                endLeftMargin = margin
            } else {
                endRightMargin = margin
            }
        }
        // The 0..1 range is used only for animatedFraction; if 34dp is 102px, a left margin going
        // from 0 to 102 is 51 at fraction 0.5.
        val animator = ValueAnimator.ofInt(0, 1)
        animator.addUpdateListener { animation: ValueAnimator ->
            bgView?.run {
                (layoutParams as MarginLayoutParams).apply {
                    leftMargin =
                        (startLeftMargin + (endLeftMargin - startLeftMargin) * animation.animatedFraction).toInt()
                    rightMargin =
                        (startRightMargin + (endRightMargin - startRightMargin) * animation.animatedFraction).toInt()
                    // Assigning layoutParams again makes the view lay out with the new margins.
                    layoutParams = this
                }
            }
            if (!isPlay && animation.animatedFraction == 1f) {
                closeView?.isVisible = true
            }
        }
        if (!hasAnimator) {
            // Zero duration jumps to the end values, so the close button still reappears on stop.
            animator.duration = 0
        }
        animator.start()
        bgViewAnimator = animator
    }

    /**
     * 切换媒体的动画
     *
     * @param toShow 是否显示
     */
    private fun changeMediaToolAnimation(toShow: Boolean) {
        // A repeated request for the current state is ignored.
        if (isShow == toShow) return
        isShow = toShow
        // Starts off screen, 144dp to the right when orientation is true and 144dp to the left
        // otherwise; hiding plays the same path in reverse and only moves the drawing, so the view
        // stays attached.
        var startX = if (orientation) 144.dp2px().toFloat() else (-144.dp2px()).toFloat()
        val animation: TranslateAnimation = if (toShow) {
            TranslateAnimation(startX, 0f, 0f, 0f)
        } else {
            TranslateAnimation(0f, startX, 0f, 0f)
        }
        animation.duration = 250
        startAnimation(animation)
    }

    /**
     * Checks in order that there is a page, the player is active, the tool is not already on this
     * page and the page's class has a filter. It then leaves any old page and needs a current item
     * and no attached video before adding itself full size to the new root with the rule's bottom
     * margin.
     */
    fun show(activity: Activity? = ActivityUtils.getTopActivity()) {
        if (activity == null) return
        if (QSMedia.getStatus() == QSMediaPlayer.Status.None) return
        if (this.activity != null && this.activity == activity) return
        if (filters[activity.javaClass] == null) return
        // Dismiss runs before the item and video checks, so a show that stops there still takes
        // the tool off its previous page.
        dismiss()
        if (currentItem == null) return
        if (isVideoAttached) return
        this.activity = activity
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.bottomMargin = bottomOffset(activity)
        getRootView(activity).addView(this, layoutParams)
        changeMediaToolAnimation(true)
    }

    fun dismiss() {
        // activity is cleared only when the view really had a parent to leave.
        if (parent != null && parent is ViewGroup) {
            val viewGroup = parent as ViewGroup
            viewGroup.removeView(this)
            activity = null
        }
    }

    /**
     * 显示播放信息
     */
    private fun reloadInfo() {
        // Re-read from the player each time; a null item leaves every view as it was.
        currentItem = QSMedia.getCurrentItem()
        currentItem?.let { item ->
            titleView?.text = item.title
            val resId =
                if (QSMedia.isPlayed()) {
                    R.drawable.qs_media_icon_play
                } else {
                    R.drawable.qs_media_icon_pause
                }
            changeUI(QSMedia.isPlayed())
            toggleView?.setImageResource(resId)
            bufferView?.run {
                val isBuffering = QSMedia.isBuffering()
                // A hidden indicator is reset to its first frame so it starts from the beginning
                // when it shows.
                if (this.visibility != View.VISIBLE) {
                    setFrame(0)
                }
                this.isVisible = isBuffering
            }
            showCover()
        }
    }

    private fun showCover() {
        coverView?.run {
            // Cancels the previous cover request before starting the next one.
            coverTarget?.let { Glide.with(this).clear(it) }
            coverTarget = Glide.with(this)
                .load(
                    currentItem?.cover.toThumbnailImageUrl(
                        50
                    )
                )
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on with its usual failure handling;
                        // nothing here changes the cover.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // submit() has no view target, so the drawable is set by hand on the UI
                        // thread; returning true tells Glide this listener handled it. A cover
                        // loaded for an earlier item is not shown.
                        ThreadUtils.runOnUiThread {
                            if (model == currentItem?.cover.toThumbnailImageUrl(50)) setImageDrawable(resource)
                        }
                        return true
                    }
                }).submit()
        }
    }

    override fun onPlayerStatusChanged() {
        super.onPlayerStatusChanged()
        // Set before show because show returns early while the item is null.
        currentItem = QSMedia.getCurrentItem()
        // Each status change may bring the tool onto the top page before the views are refreshed.
        show()
        reloadInfo()
    }

    override fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {
        super.onPlayerSeek(progress, buffered, duration)
        // Percent of duration, truncated toward zero: progress 30000, duration 120000 gives 25. A
        // zero duration shows 0.
        progressBar?.progress = if (duration > 0) (progress * 1.0 / duration * 100).toInt() else 0
    }

    override fun onPlayerStop() {
        super.onPlayerStop()
        // Stopping playback removes the tool from its page.
        dismiss()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Each activity start tries to move the tool onto that page; show applies the filter and
     * player checks.
     */
    override fun onActivityStarted(activity: Activity) {
        show(activity)
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Only the destruction of the page holding the tool removes it.
        if (this.activity == activity) {
            dismiss()
            this.activity = null
        }
    }

    /**
     * offset is the bottom margin in pixels given to addFilter; dynamic makes it depend on
     * putDynamicRule for each page.
     */
    data class VisibleRules(val offset: Int, val dynamic: Boolean)
}
