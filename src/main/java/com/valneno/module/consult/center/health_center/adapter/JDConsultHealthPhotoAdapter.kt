/*
 * Binds health-info cards with an image and name. It tints the head border by the type passed at
 * construction: "counselor" gets one pair of colors and any other value another pair. It also
 * gives only the last card an end margin.
 */
package com.valneno.module.consult.center.health_center.adapter

import android.graphics.Color
import android.view.ViewGroup
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.center.health_center.bean.JDHealthInfoVosData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemHealthPhotoListBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage

class JDConsultHealthPhotoAdapter(val type: String) :
    BaseQuickAdapter<JDHealthInfoVosData, BaseViewHolder>(R.layout.consult_item_health_photo_list) {


    override fun convert(helper: BaseViewHolder, item: JDHealthInfoVosData?) {
        item ?: return
        helper.let {
            val binding = it.itemView.findBinding<ConsultItemHealthPhotoListBinding>()
            binding.imgPhoto.loadImage(item.image ?: "")
            binding.textName.text = item.name ?: ""

            // Each pair passes a color and the same color with alpha 0x80, about half opacity.
            if (type == "counselor") {
                binding.imgHead.setSkinBorderColor(
                    Color.parseColor("#E3EDEA"),
                    Color.parseColor("#80E3EDEA")
                )
            } else {
                binding.imgHead.setSkinBorderColor(
                    Color.parseColor("#EDE4F6"),
                    Color.parseColor("#80EDE4F6")
                )
            }

            // Extra end margin after the last item
            val layoutParams = binding.root.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // With 5 items only layout position 4 gets 20dp; every other card is set back to
                // 0, clearing a margin a recycled view kept from being last.
                layoutParams.marginEnd = if (helper.layoutPosition == data.size - 1)  dp2px(20) else 0
            }
        }
    }

}
