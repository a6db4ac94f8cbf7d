/*
 * Shows a playback warning overlay whose back view and play view both just hide the overlay when
 * clicked. The back view is pushed below the status bar by setting its top margin to the status
 * bar height.
 */
package com.open.qskit.media.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.open.qskit.QSAppUtil
import com.open.qskit.media.databinding.QsMediaWidgetVideoWarnBinding

/**
 * 视频播放提醒界面
 */
class QSPlayWarnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QSBaseVideoUILayout(context, attrs), View.OnClickListener {

    private val binding = QsMediaWidgetVideoWarnBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.videoWarnBackView.setOnClickListener(this)
        binding.videoPlayView.setOnClickListener(this)
        // The cast requires the parent layout to give the back view MarginLayoutParams, or this
        // throws ClassCastException.
        binding.videoWarnBackView.layoutParams = (binding.videoWarnBackView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = QSAppUtil.getStatusBarHeight()
        }
    }

    override fun onClick(v: View) {
        hide()
    }

}
