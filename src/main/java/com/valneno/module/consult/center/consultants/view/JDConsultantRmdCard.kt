/*
 * Shows a row of overlapping recommendation avatars on a background that has a light and a dark
 * drawable. setData removes the old avatars and picks the second background pair when there is
 * data. It then adds one 20dp image per item into rmdAvatar, placed by a start margin that grows
 * with the item's index.
 */
package com.valneno.module.consult.center.consultants.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.recommend.main.model.RecommendVos
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultantRmdAvatarBinding
import com.valneno.smileback.databinding.ViewConsultantRmdCardBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage

public class JDConsultantRmdCard(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    private val binding = ViewConsultantRmdCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.contentBg.setSkinBackgroundRes(R.drawable.consultant_rmd_bg_light, R.drawable.consultant_rmd_bg_dark)
    }

    fun setData(data: List<RecommendVos>?) {
        // Clearing first means that repeated setData calls replace the avatars instead of adding
        // to them.
        binding.rmdAvatar.removeAllViews()
        // A null or empty list falls back to the initial background and leaves no avatars.
        if (data.isNullOrEmpty()) {
            binding.contentBg.setSkinBackgroundRes(R.drawable.consultant_rmd_bg_light, R.drawable.consultant_rmd_bg_dark)
        } else {
            binding.contentBg.setSkinBackgroundRes(R.drawable.consultant_rmd_bg_light2, R.drawable.consultant_rmd_bg_dark2)
            data.forEachIndexed { index, recommendVos ->
                val binding = ViewConsultantRmdAvatarBinding.inflate(LayoutInflater.from(context))
                binding.image.loadImage(JDNetwork.getImageURL(recommendVos.thumbUrl))
                // With a 19dp step and a 20dp size, index 2 starts at 38dp and covers the last 1dp
                // of index 1.
                val layoutParams = FrameLayout.LayoutParams(20.dp2px(), 20.dp2px())
                // avatars overlap, each shifted by 19dp
                layoutParams.marginStart = 19.dp2px() * index
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                // this.binding is the card's own binding, because the local binding in the lambda
                // shadows it.
                this.binding.rmdAvatar.addView(binding.getRoot(), layoutParams)
            }
        }
    }

}
