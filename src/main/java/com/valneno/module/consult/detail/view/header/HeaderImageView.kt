/*
 * Fills an image banner page by loading the item's image into ivImage; the binding is inflated
 * against the parent without attaching, as banner page holders require.
 */
package com.valneno.module.consult.detail.view.header

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.ExpertHeadMedia
import com.valneno.smileback.databinding.ConsultViewConsultantHeadimageBinding
import com.open.qskit.extension.loadImage

class HeaderImageView(
    parent: ViewGroup,
    override val binding: ConsultViewConsultantHeadimageBinding = ConsultViewConsultantHeadimageBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) :
    IJDConsultantBannerHolder(binding) {

    override fun setData(data: ExpertHeadMedia?, trackHelper: JDConsultTrackHelper) {
        binding.ivImage.loadImage(data?.image)
    }
}
