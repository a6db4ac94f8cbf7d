/*
 * Defines an abstract FrameLayout that draws a playback control layer over a JDLivePlaybackView.
 * Subclasses supply the UI, player and chat containers and implement six refresh hooks that read
 * their state from the attached playback view.
 */
package com.valneno.module.live.detail.view.playback

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

/**
 * 回放的显示层
 */
abstract class JDLivePlaybackBaseControlView(context: Context) : FrameLayout(context) {

    /**
     * 显示层的上级容器
     */
    abstract val uiLayout: ViewGroup

    /**
     * 播放器的上级容器
     */
    abstract val playerLayout: ViewGroup

    /**
     * 聊天RecyclerView
     */
    abstract val msgRecyclerView: RecyclerView?

    protected lateinit var playView: JDLivePlaybackView

    /**
     * 通知更新各种数据
     */
    fun setPlaybackView(playbackView: JDLivePlaybackView) {

        // The hooks read the lateinit playView, so it must be assigned before any of them runs.
        // Calling all six at once brings a new layer in line with the current playback state.
        this.playView = playbackView
        onPlayerStatusChanged()
        onControllerChanged()
        onUIChanged()
        onRateChanged()
        onSeekChanged()
        onLiveBagCountChanged()
    }

    // 播放器播放或者暂停状态变化
    abstract fun onPlayerStatusChanged()

    // 控制器显示隐藏
    abstract fun onControllerChanged()

    // 除`播放/暂停`按钮外所有控制器的显示隐藏
    abstract fun onUIChanged()

    // 播放速度变化
    abstract fun onRateChanged()

    // 播放时长进度变化
    abstract fun onSeekChanged()

    /**
     * Refreshes whatever shows the live bag count. Like the other hooks, it reads its value from
     * playView.
     */
    abstract fun onLiveBagCountChanged()

}
