/*
 * Shows a warning overlay over a video, with a back button and a play button whose label carries
 * the video size. The host calls videoSize to set that label and sets delegate to receive the two
 * clicks. Either click hides the overlay before the delegate is told.
 */
package com.open.qskit.media.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.open.qskit.QSAppUtil
import com.open.qskit.media.R
import com.open.qskit.media.databinding.QsMediaWidgetVideoWarnBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.math.BigDecimal

class QSWarnView(context: Context, attrs: AttributeSet? = null) :
    QSBaseVideoUILayout(context, attrs), View.OnClickListener {

    private val binding: QsMediaWidgetVideoWarnBinding

    var delegate: Delegate? = null

    init {
        binding = QsMediaWidgetVideoWarnBinding.inflate(LayoutInflater.from(context), this, true)

        binding.videoWarnBackView.setOnClickListener(this)
        binding.videoPlayView.setOnClickListener(this)

        // Pushes the back button down by the status bar height so that it sits below the status
        // bar rather than under it.
        val params = binding.videoWarnBackView.layoutParams as MarginLayoutParams
        params.topMargin = QSAppUtil.getStatusBarHeight()
        binding.videoWarnBackView.layoutParams = params
    }

    /**
     * The play tip is built from the play button's current text, so it carries whatever size
     * videoSize last set.
     */
    override fun onClick(v: View) {
        hide()
        if (v.id == R.id.video_warn_back_view) {
            delegate?.onWarnBack()
        } else if (v.id == R.id.video_play_view) {
            delegate?.onWarnPlay(
                resources.getString(
                    R.string.qs_media_video_mobile_toast,
                    binding.videoPlayView.text
                )
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun videoSize(size: Long) {
        binding.videoPlayView.text =
            StringUtils.getString(R.string.qs_media_video_size, formatSize(size))
    }

    /**
     * Converts bytes to megabytes with one decimal, rounding half up: 1572864 bytes gives 1.5M,
     * and 0 gives 0.0M.
     */
    private fun formatSize(size: Long): String {
        return BigDecimal(size * 1.0 / (1024 * 1024)).setScale(1, BigDecimal.ROUND_HALF_UP)
            .toString() + "M"
    }

    interface Delegate {

        fun onWarnBack()

        fun onWarnPlay(tip: String)
    }
}
