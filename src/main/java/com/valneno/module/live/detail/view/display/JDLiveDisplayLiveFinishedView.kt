/*
 * Content for a finished live. Each getContentLayout call inflates a fresh layout. In some cases
 * it replaces the finish text with the waiting-for-playback string, and it wires the button either
 * to onPlay or to clearing the content.
 */
package com.valneno.module.live.detail.view.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdLiveDetailViewDisplayLiveFinishedBinding
import com.open.qskit.extension.onClick

class JDLiveDisplayLiveFinishedView(context: Context) : JDLiveDisplayBaseView(context) {

    var onPlay: (() -> Unit)? = null

    override fun getContentLayout(): View? {
        val vb = JdLiveDetailViewDisplayLiveFinishedBinding.inflate(LayoutInflater.from(context))
        val free = mLiveRoomInitData?.isFree
        // The text changes only when isFree is not 1. For role 5 it also needs paid == true; for a
        // null or other role it always changes. For example, isFree 0, role 5 and paid false keep
        // the layout's default text.
        if (free == null || free != 1) {
            val role = mLiveRoomInitData?.role
            if (role != null && role == 5) {
                if (mLiveRoomInitData?.paid == true) {
                    vb.tvFinishText.setText(R.string.live_wait_play_back_url)
                }
            } else {
                vb.tvFinishText.setText(R.string.live_wait_play_back_url)
            }
        }
        vb.btnIKnowLiveFinish.onClick {
            // Without playback, the tap only removes this content from the content area, leaving
            // the base cover and controls.
            if (mLiveRoomInitData?.canPlayback() == true) {
                onPlay?.invoke()
            } else {
                clearContentLayout()
            }
        }
        return vb.root
    }
}
