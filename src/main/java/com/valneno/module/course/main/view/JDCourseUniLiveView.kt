/*
 * Wraps a Tencent TXLivePlayer in a skinnable ConstraintLayout that plays a muted live stream into
 * the bound video view and tracks whether it is running. startPlay hands a URL to the player, and
 * the player calls back into onPlayEvent, which forwards each raw event, toggles the loading mask
 * and sets isLiving, whose setter notifies onPlayStatusChanged. setData switches between two fixed
 * view sizes. onDestroy stops the player and drops both callbacks, and the event handler calls it
 * on its own when the stream ends.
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
import com.valneno.module.course.main.model.JDCourseOperationData
import com.valneno.smileback.databinding.JdCourseLiveViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.view.QSSkinConstraintLayout
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer

class JDCourseUniLiveView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
) : QSSkinConstraintLayout(context, attr), ITXLivePlayListener {
    /**
     * Receives every player event code and bundle before this view reacts, including codes the
     * when-block ignores.
     */
    var onPlayEventCallback: ((Int, Bundle?) -> Unit)? = null
    var onPlayStatusChanged: ((isLiving: Boolean) -> Unit)? = null

    private val binding = JdCourseLiveViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val mLivePlayer = TXLivePlayer(Utils.getApp())
    /**
     * Every assignment, even of an unchanged value, invokes onPlayStatusChanged; it only becomes
     * true on event 2004, never from resume.
     */
    private var isLiving: Boolean = false
        set(value) {
            field = value
            onPlayStatusChanged?.invoke(value)
        }
    private var playURL: String = ""
    private var orientation: Int = 1
    private var liveRoomId: String? = ""
    private var parentWidth = 0
    private var parentHeight = 0

    init {
        initView()
        initListener()
        updateViewSize()
    }

    private fun initView() {
        mLivePlayer.setPlayListener(this)
        mLivePlayer.enableHardwareDecode(true)//是否开启直播解码器硬编解
        val config = TXLivePlayConfig()
        mLivePlayer.setRenderMode(1)
        mLivePlayer.setPlayerView(binding.cdnVideoPlayer)
        mLivePlayer.setConfig(config)
        mLivePlayer.setMute(true)
        // Posted because the view has no parent while its constructor runs, so the parent's size
        // can only be read from the queued runnable.
        post {
            if (parent is ViewGroup) {
                parentWidth = (parent as ViewGroup).width
                parentHeight = (parent as ViewGroup).height
            }
        }
    }

    /**
     * An empty URL is ignored and keeps the previous playURL; a non-empty one is stored so resume
     * and hasPlayUrl can see it.
     */
    fun startPlay(playURL: String) {
        if (playURL.isEmpty()) {
            return
        }
        this.playURL = playURL
        mLivePlayer.startLivePlay(playURL, 1)
    }

    /**
     * Clears isLiving and the loading mask directly instead of relying on a player event.
     */
    fun stopPlay() {
        mLivePlayer.stopPlay(true)
        isLiving = false
        showOrHideLoading(false)
    }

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

    private fun showOrHideLoading(show: Boolean) {
        binding.layoutLoadingMask.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setPlayerVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    val isPlaying: Boolean
        get() = isLiving

    fun hasPlayUrl(): Boolean {
        return playURL.isNotEmpty()
    }

    /**
     * A null prop keeps the current orientation and size; content is stored even when null.
     */
    fun setData(data: JDCourseOperationData) {
        data.prop?.let {
            orientation = it
            updateViewSize()
        }
        liveRoomId = data.content
    }

    fun updateParentSize() {
        if (parent is ViewGroup) {
            parentWidth = (parent as ViewGroup).width
            parentHeight = (parent as ViewGroup).height
        }
    }

    private fun initListener() {

    }

    /**
     * 更新viewsize
     */
    private fun updateViewSize() {
        // During construction layoutParams is still null, so only requestLayout runs; orientation
        // 1 gives a 74×50 dp box, any other value 50×74 dp.
        val nSize = layoutParams
        if (nSize != null) {
            if (orientation == 1) {
                nSize.width = dp2px(74)
                nSize.height = dp2px(50)
            } else {
                nSize.width = dp2px(50)
                nSize.height = dp2px(74)
            }
            layoutParams = nSize
        }
        requestLayout()
    }

    /**
     * After this, events are still handled internally but no longer reach the caller.
     */
    fun onDestroy() {
        mLivePlayer.stopPlay(true)
        onPlayStatusChanged = null
        onPlayEventCallback = null
    }

    override fun onPlayEvent(event: Int, data: Bundle?) {
        onPlayEventCallback?.invoke(event, data)
        LogUtils.e("播放回调onPlayEvent: $event")
        // Only the listed codes change state; any other code is just forwarded and logged.
        when (event) {
            // playback has started
            2004 -> {
                isLiving = true
                showOrHideLoading(false)
            }

            // waiting for data: show the loading mask
            2002,
            2103,
            2007 -> {
                showOrHideLoading(true)
            }

            2014 -> {
                showOrHideLoading(false)
            }

            // disconnected or ended: release the player
            -2301,
            2006 -> {
                // Set before onDestroy so onPlayStatusChanged still reports false before the
                // callbacks are cleared.
                isLiving = false
                showOrHideLoading(false)
                onDestroy()
            }
        }
    }

    override fun onNetStatus(data: Bundle?) {
    }
}
