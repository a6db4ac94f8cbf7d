/*
 * Fills an avatar banner page: the item's image is loaded sharp into ivForce and again through
 * MyBlurTransformation into ivBackground.
 */
package com.valneno.module.consult.detail.view.header

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.ExpertHeadMedia
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewConsultantHeadAvatarBinding
import com.valneno.smileback.main.media.audio.view.MyBlurTransformation
import com.open.qskit.extension.loadImage

class HeaderAvatarView(
    parent: ViewGroup,
    override val binding: ConsultViewConsultantHeadAvatarBinding = ConsultViewConsultantHeadAvatarBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) :
    IJDConsultantBannerHolder(binding) {

    override fun setData(data: ExpertHeadMedia?, trackHelper: JDConsultTrackHelper) {
        binding.ivForce.loadImage(data?.image)
        // The black placeholder fills the background until the blurred copy loads.
        binding.ivBackground.loadImage(
            data?.image,
            placeholder = R.color.jd_home_black,
            options = RequestOptions.bitmapTransform(MyBlurTransformation(25, 4, 0))
        )
    }
}
