/*
 * Base frame for the live-room display states. The constructor inflates a shared layout holding a
 * cover, a back control and a share control, and each subclass supplies an optional content view
 * through getContentLayout. Set mLiveRoomInitData before calling initView, because initView asks
 * the subclass for its content and loads the cover from that data.
 */
package com.valneno.module.live.detail.view.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valneno.smileback.databinding.JdLiveDetailViewDisplayBaseBinding
import com.valneno.smileback.live.live.liveRoom.JDLiveVM
import com.valneno.smileback.live.live.liveRoom.model.JDLiveRoomInitData
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick

abstract class JDLiveDisplayBaseView(context: Context) : FrameLayout(context, null) {

    var vm: JDLiveVM? = null

    var mLiveRoomInitData: JDLiveRoomInitData? = null

    var roomId = ""

    private val binding = JdLiveDetailViewDisplayBaseBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Called from initView; returning null leaves the content area empty.
     */
    abstract fun getContentLayout(): View?

    fun initView() {
        // Makes this view consume taps, so they do not reach views beneath it.
        isClickable = true
        getContentLayout()?.let {
            binding.contentLayout.addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        binding.coverView.loadImage(mLiveRoomInitData?.liveCover)
        binding.backView.onClick {
            onBack?.invoke()
        }
        binding.shareView.onClick {
            onShare?.invoke()
        }
    }

    /**
     * 点击返回按钮
     */
    var onBack: (() -> Unit)? = null

    /**
     * 分享
     */
    var onShare: (() -> Unit)? = null

    /**
     * 清空内容布局
     */
    protected fun clearContentLayout() {
        binding.contentLayout.removeAllViews()
    }
}
