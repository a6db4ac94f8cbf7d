/*
 * Shows a tappable image banner that stays hidden until setData receives an image URL. The view
 * starts GONE, and is visible only in the layout editor. setData either hides it again or records
 * an exposure, sizes the image by the ratio, loads the light and dark images, and binds a click
 * that records a tap and routes to the skip URL.
 */
package com.valneno.module.mine.main.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.mine.main.model.JDMineAlumniInfo
import com.valneno.smileback.databinding.JdMineMainViewAlumniBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDUserMineAlumniView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: JdMineMainViewAlumniBinding

    init {
        binding = JdMineMainViewAlumniBinding.inflate(LayoutInflater.from(context), this)
        visibility = GONE
        if (isInEditMode) {
            visibility = VISIBLE
        }
    }

    fun setData(info: JDMineAlumniInfo?) {
        if (info == null || info.imgUrl.isNullOrBlank()) {
            visibility = GONE
            return
        }
        QSTrackerSensorsClick.trackServerAction(this, "schoolmate_community_entrance")
        visibility = VISIBLE

        binding.imageView.apply {
            layoutParams = (binding.imageView.layoutParams as LayoutParams).apply {
                // A ratio of "0.196" yields "H,0.196", while a blank ratio falls back to the fixed
                // 335:66.
                dimensionRatio = if (info.ratio.isNullOrBlank()) "335:66" else "H,${info.ratio}"
            }
        }
        binding.imageView.setSkinUrl(info.imgUrl, info.darkImgUrl)
        binding.imageView.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "schoolmate_community_tab")
            QSRouters.build(context).navigation(info.skipUrl)
        }
    }
}
