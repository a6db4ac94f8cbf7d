/*
 * A RelativeLayout that inflates jd_live_view_trtc_video and exposes its TXCloudVideoView through
 * getPlayerView. Its kick-out button is shown or hidden by showKickOutBtn, and a click reports
 * mUserId through the registered OnRoomViewListener, so mUserId and the listener must be set
 * before a click has any effect.
 */
package com.valneno.smileback.live.live.liveRoom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.valneno.smileback.R
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.android.synthetic.main.jd_live_view_trtc_video.view.*

class JDTCVideoView(
        context: Context, attrs: AttributeSet? = null)
    : RelativeLayout(context, attrs) {
    private var mOnRoomViewListener: OnRoomViewListener? = null
    var mUserId: String? = null
    var isUsed: Boolean = false

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.jd_live_view_trtc_video, this)
        btn_kick_out.setOnClickListener {
            btn_kick_out.visibility = View.INVISIBLE
            // If mUserId or the listener is null, the click only hides the button and reports
            // nothing.
            mUserId?.let { mOnRoomViewListener?.onKickUser(it) }
        }
    }

    fun setOnRoomViewListener(onRoomViewListener: OnRoomViewListener?) {
        mOnRoomViewListener = onRoomViewListener
    }

    fun getPlayerView(): TXCloudVideoView {
        return videoPlayer
    }

    fun showKickOutBtn(show: Boolean) {
        btn_kick_out.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun startLoading() {

    }

    fun stopLoading(showKickoutBtn: Boolean = false) {


    }

    // Callback for the kick-out button; it receives the mUserId held at the moment of the click.
    interface OnRoomViewListener {
        fun onKickUser(userId: String)
    }
}
