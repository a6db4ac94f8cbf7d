/*
 * Wraps a video container: an SDK video layout, a movable video frame and a camera placeholder
 * image. reAddVideoView moves the same frame instance back under this layout. setCameraHolderShow
 * switches between the placeholder and the SDK video.
 */
package com.valneno.module.msg.videoConsult.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.valneno.module.msg.databinding.JdMsgVideoCloudViewBinding
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class QSCloudVideoLayout constructor(context: Context, attributeSet: AttributeSet? = null) :
    QMUIFrameLayout(context, attributeSet) {

    private val binding = JdMsgVideoCloudViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept as a field so reAddVideoView always moves this one frame instance, wherever it has been
     * attached.
     */
    private var mVideoLayout: FrameLayout = binding.videoLayout
    private var mCameraHolder: AppCompatImageView = binding.cameraHolder

    val sdkVideoLayout: ViewGroup get() = binding.sdkVideoLayout
    val videoLayout: FrameLayout get() = mVideoLayout

    fun reAddVideoView(){
        (mVideoLayout.parent as? ViewGroup)?.removeView(mVideoLayout)
        // -1 is MATCH_PARENT on both axes. The frame is appended as the last child, so it draws
        // above the others.
        addView(mVideoLayout,LayoutParams(-1, -1))
    }

    fun setVideoBackground(color: Int) {
        binding.sdkVideoLayout.setBackgroundColor(color)
    }

    var isMoveAble: Boolean = false

    fun setCameraHolderShow(show: Boolean) {
        // INVISIBLE keeps the SDK layout's space while the placeholder shows, while the
        // placeholder itself goes GONE when hidden.
        binding.sdkVideoLayout.visibility = if (show) View.INVISIBLE else View.VISIBLE
        mCameraHolder.visibility = if (show) View.VISIBLE else View.GONE
    }

}
