/*
 * Binds the horizontal row of self-consultant cards in main search. For each item it reuses or
 * creates the view binding, sets the card's side margins from its position, and picks the
 * background, skin attribute and type icon from settledType. It then fills the avatar, the text
 * fields and a row of small thumbnails built in code.
 */
package com.valneno.module.search.page.main

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDMainSearchSelfConsultantEntity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemMainSearchSelfConsultantBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.loadImage
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDMainSearchSelfConsultantAdapter(data: MutableList<JDMainSearchSelfConsultantEntity>) :
    BaseQuickAdapter<JDMainSearchSelfConsultantEntity, BaseViewHolder>(
        R.layout.item_main_search_self_consultant,
        data
    ) {

    /**
     * Pixel sizes are computed once on first use and then reused for every card this adapter
     * binds.
     */
    private val dp6 by lazy { dp2px(6) }

    private val dp20 by lazy { dp2px(20) }

    override fun convert(helper: BaseViewHolder, item: JDMainSearchSelfConsultantEntity?) {

        val binding = helper.itemView.findOrCreateBinding<ItemMainSearchSelfConsultantBinding>()
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The first card gets a 20dp start margin and every later card gets 10dp, so there is
            // a gap between neighbouring cards. Only the last card gets a 20dp end margin. With
            // three cards the start margins are 20, 10 and 10 and the end margins are 0, 0 and 20.
            // A single card gets 20 on both sides.
            marginStart = if (helper.adapterPosition == 0) {
                dp20
            } else {
                dp20 / 2
            }
            marginEnd = if (helper.adapterPosition == itemCount - 1) {
                dp20
            } else {
                0
            }
        }
        // A settledType of 2 selects the first background, the intake icon and the bg1 skin
        // attribute. Any other value, including a null item, falls to the second set.
        if (item?.settledType == 2) {
            binding.root.setBackgroundResource(R.drawable.bg_main_search_self_consultant_1)
            binding.typeIcon.setImageResource(R.drawable.search_consult_type_intake)
            binding.root.skin {
                background(R.attr.jd_search_self_consult_bg1)
            }
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_main_search_self_consultant_2)
            binding.typeIcon.setImageResource(R.drawable.search_consult_type_forest)
            binding.root.skin {
                background(R.attr.jd_search_self_consult_bg2)
            }
        }
        binding.avatar.loadImage(
            JDNetwork.getImageURL(item?.thumbUrl),
            error = R.drawable.default_avatar
        )
        binding.name.text = item?.realName
        binding.groupName.text = item?.teamName
        // Shows the first education entry. If that list is null or empty, it shows the first
        // certificate instead, and otherwise the text is null.
        binding.desc.text = item?.educationHistory?.firstOrNull() ?: item?.certificate?.firstOrNull()
        // A recycled view still holds the thumbnails added for its previous item, so they are
        // cleared first; without this, images would pile up across binds.
        binding.groupImages.removeAllViews()
        item?.images?.forEach {
            val imageView = QMUIRadiusImageView2(mContext)
            imageView.setRadius(-2)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setBorderColor(ContextCompat.getColor(mContext, R.color.jd_search_image_border1_light))
            imageView.setBorderWidth(dp2px(1))
            imageView.skin {
                border(R.attr.jd_search_image_border1)
            }
            // Each thumbnail is 20dp square with a 6dp gap before it, and it falls back to the
            // default avatar if its image fails to load.
            val params = LinearLayout.LayoutParams(dp20, dp20)
            params.marginStart = dp6
            binding.groupImages.addView(imageView, params)
            (imageView as ImageView).loadImage(
                JDNetwork.getImageURL(it),
                error = R.drawable.default_avatar
            )
        }
    }
}
