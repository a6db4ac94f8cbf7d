/*
 * Defines the overlay contract for a live stream view. Subclasses expose their player and UI
 * containers and their message list, and they redraw from callbacks. setCDNView must be called
 * before any callback reads the lateinit cdnView.
 */
package com.valneno.module.live.detail.view.cdn

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * description：直播控制覆盖层
 */
abstract class JDLiveCDNBaseControlView(context: Context) : FrameLayout(context) {

    protected lateinit var cdnView: JDLiveCDNView

    abstract fun getPlayerLayout(): ViewGroup
    abstract fun getUILayout(): ViewGroup

    abstract fun getMsgRecyclerView(): RecyclerView?

    fun setCDNView(cdnView: JDLiveCDNView) {
        // After storing the view, four callbacks are replayed so the overlay matches the current
        // state; onUIChanged is not among them.
        this.cdnView = cdnView
        onPlayerStatusChanged()
        onControllerChanged()
        onPeopleTextChanged()
        onLiveBagCountChanged()
    }

    abstract fun onUIChanged()
    abstract fun onControllerChanged()
    abstract fun onPlayerStatusChanged()
    abstract fun onPeopleTextChanged()
    abstract fun onLiveBagCountChanged()
}
