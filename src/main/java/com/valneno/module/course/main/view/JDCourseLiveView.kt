/*
 * Plays a muted live FLV stream through the Tencent TXLivePlayer inside a small fixed-size box,
 * and reports state to its host through two callback properties. The player is bound to the
 * inflated video view during construction. startPlay stores the URL that resume and hasPlayUrl
 * later check. Player events arriving in onPlayEvent drive the loading mask and the isLiving flag,
 * whose setter fires onPlayStatusChanged. On disconnect or stream end they hide the view and call
 * onDestroy. setData switches the box between 115×72 dp and 72×107 dp according to orientation.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.valneno.module.course.main.model.JDCourseUniLiveData
import com.valneno.smileback.databinding.JdCourseLiveViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.view.QSSkinConstraintLayout
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer

/**
 * 直播视频View
 */
class JDCourseLiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : QSSkinConstraintLayout(context, attrs), ITXLivePlayListener {
    /**
     * Inflated and attached before the init block runs, so the video view and the loading mask
     * exist when the player is configured.
     */
    private val binding = JdCourseLiveViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 播放器逻辑
     */
    private val mLivePlayer = TXLivePlayer(Utils.getApp())
    /**
     * Empty means no stream has been started; startPlay ignores empty URLs, so once set this value
     * stays non-empty.
     */
    private var playURL = ""

    // 是否在播放
    private var isLiving = false
        set(value) {
            // Every assignment fires onPlayStatusChanged, even when the value does not change.
            field = value
            // 回调状态
            onPlayStatusChanged?.invoke(value)
        }

    // 回调状态
    var onPlayStatusChanged: ((isLiving: Boolean) -> Unit)? = null

    // 回调播放事件通知
    var onPlayEventCallback: ((event: Int, param: Bundle?) -> Unit)? = null

    /**
     * 父控件宽高
     */
    private var parentWidth = 0
    private var parentHeight = 0


    /**
     * 当前视频窗口属性
     */
    private var orientation = 1

    /**
     * 当前直播间ID
     */
    private var liveRoomId: String = ""

    init {
        initView()
        initListener()
        // layoutParams is still null while the constructor runs, so this call only requests a
        // layout; sizes take effect when setData runs later.
        updateViewSize()
    }

    private fun initView() {
        mLivePlayer.setPlayListener(this)
        mLivePlayer.enableHardwareDecode(true)
        val config = TXLivePlayConfig()
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
        mLivePlayer.setPlayerView(binding.cdnVideoPlayer)
        mLivePlayer.setConfig(config)

        // The stream always starts muted.
        mLivePlayer.setMute(true)

        // Posted so the parent has been measured first; read inside the constructor, its width and
        // height would be 0.
        post {
            // 获取父容器大小
            val parentViewGroup = parent as? ViewGroup
            parentViewGroup?.let {
                parentWidth = parentViewGroup.width
                parentHeight = parentViewGroup.height
            }
        }
    }

    // 开始播放
    fun startPlay(playURL: String) {
        // An empty URL is ignored, leaving any earlier URL and playback untouched.
        if (playURL.isEmpty())
            return
        this.playURL = playURL
        // isLiving stays false until the PLAY_EVT_PLAY_BEGIN event arrives in onPlayEvent.
        mLivePlayer.startLivePlay(this.playURL, TXLivePlayer.PLAY_TYPE_LIVE_FLV)
    }

    // 停止播放
    fun stopPlay() {
        // Passing true also clears the last frame from the player view.
        mLivePlayer.stopPlay(true)
        isLiving = false
        // 隐藏loading
        showOrHideLoading(false)
    }

    // 播放/暂停播放
    private fun playOrPause() {
        if (isLiving) {
            pause()
        } else {
            resume()
        }
    }

    fun pause() {
        mLivePlayer.pause()
        isLiving = false
    }

    fun resume() {
        if (playURL.isNotEmpty()) {
            mLivePlayer.resume()
        }
    }

    /**
     * 显示或隐藏loading
     */
    private fun showOrHideLoading(isShow: Boolean) {
        binding.layoutLoadingMask.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onPlayEvent(event: Int, data: Bundle?) {
        // 留给外部事件回调
        onPlayEventCallback?.invoke(event, data)
        LogUtils.e("播放回调onPlayEvent: $event")
        when (event) {
            // The host callback above has already received this event, before onDestroy clears
            // both callbacks.
            TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                // 将视频置为不显示
                isLiving = false
                setPlayerVisible(false)
                onDestroy()
            }

            TXLiveConstants.PLAY_EVT_PLAY_BEGIN ->//播放开始
            {
                isLiving = true
                showOrHideLoading(false)
            }

            // Ending is handled like a disconnect: the box hides itself and the player stops.
            TXLiveConstants.PLAY_EVT_PLAY_END//播放结束
            -> {
                // 播放结束
                isLiving = false
                setPlayerVisible(false)

                onDestroy()
            }

            2014 -> {
                showOrHideLoading(false)
            }

            TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                // 出现loading
                showOrHideLoading(true)
            }

            2103 -> {
                showOrHideLoading(true)
            }

            2002 -> {
                showOrHideLoading(true)
            }
        }
    }

    override fun onNetStatus(data: Bundle?) {

    }

    private fun initListener() {
    }

    /**
     * 外层控制
     */
    fun setPlayerVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    // 是否正在播放
    fun isPlaying(): Boolean {
        return isLiving
    }

    fun hasPlayUrl(): Boolean {
        return playURL.isNotEmpty()
    }

    fun setData(data: JDCourseUniLiveData) {
        // 更新播放器大小
        data.orientation?.let {
            orientation = it
            updateViewSize()
        }
        // A missing room ID is stored as an empty string.
        liveRoomId = data.liveRoomId ?: ""
    }

    fun updateParentSize() {
        val parentViewGroup = parent as? ViewGroup
        parentViewGroup?.let {
            parentWidth = parentViewGroup.width
            parentHeight = parentViewGroup.height
        }
    }


    /**
     * 更新view大小
     */
    private fun updateViewSize() {
        layoutParams?.let {
            // Orientation 1 gives a landscape box of 115×72 dp; any other value gives a portrait
            // box of 72×107 dp.
            if (orientation == 1) {
                it.width = 115.dp2px()
                it.height = 72.dp2px()
            } else {
                it.width = 72.dp2px()
                it.height = 107.dp2px()
            }
            // Reassigning layoutParams makes the parent pick up the new width and height.
            layoutParams = it
        }
        requestLayout()
    }

    fun onDestroy() {
        // Callbacks are cleared after stopping, so later changes to isLiving no longer reach the
        // host until it sets the callbacks again.
        mLivePlayer.stopPlay(true)
        // 释放
        onPlayStatusChanged = null
        onPlayEventCallback = null
    }
}
