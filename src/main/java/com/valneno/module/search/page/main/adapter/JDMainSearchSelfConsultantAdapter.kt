/*
 * Binds consultant cards. It sets margins by position and picks one of two background and icon
 * styles by settled type. It then fills the avatar, name, team and description, and rebuilds a row
 * of at most three bordered thumbnails from the image list. The 20dp and 6dp pixel sizes are
 * computed once, on first use, and reused on every bind.
 */
package com.valneno.module.search.page.main.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDMainSearchSelfConsultantEntity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemMainSearchSelfConsultantBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDMainSearchSelfConsultantAdapter(data: List<JDMainSearchSelfConsultantEntity>?) : BaseQuickAdapter<JDMainSearchSelfConsultantEntity, BaseViewHolder>(R.layout.item_main_search_self_consultant, data) {

    private val dp20: Int by lazy { dp2px(value = 20) }
    private val dp6: Int by lazy { dp2px(value = 6) }

    override fun convert(helper: BaseViewHolder, item: JDMainSearchSelfConsultantEntity?) {
        val binding = helper.itemView.findBinding<ItemMainSearchSelfConsultantBinding>()
        val lp = binding.root.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            // The outer edges get 20dp and inner cards get a 10dp start with no end. For example,
            // with three items, position 0 gets start 20dp and end 0, and position 2 gets start
            // 10dp and end 20dp.
            lp.marginStart = if (helper.adapterPosition == 0) dp20 else dp20 / 2
            lp.marginEnd = if (helper.adapterPosition == itemCount - 1) dp20 else 0
        }
        // Only settledType 2 selects style 1; any other value, or a null item, gets style 2.
        if (item?.settledType == 2) {
            binding.root.setBackgroundResource(R.drawable.bg_main_search_self_consultant_1)
            binding.typeIcon.setImageResource(R.drawable.search_icon_intake)
            binding.root.skin { background(R.attr.jd_search_self_consult_bg1) }
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_main_search_self_consultant_2)
            binding.typeIcon.setImageResource(R.drawable.search_icon_forest)
            binding.root.skin { background(R.attr.jd_search_self_consult_bg2) }
        }
        binding.avatar.loadImage(JDNetwork.getImageURL(item?.thumbUrl), placeholder = R.drawable.default_avatar)
        binding.name.text = item?.realName
        binding.groupName.text = item?.teamName
        // Uses the first education entry and falls back to the first certificate; if both are
        // missing, the text is null.
        binding.desc.text = item?.educationHistory?.firstOrNull() ?: item?.certificate?.firstOrNull()
        // Recycled holders still carry thumbnails from their earlier item, so the row is cleared
        // before new views are added.
        binding.groupImages.removeAllViews()
        val images = item?.images
        if (!images.isNullOrEmpty()) {
            // Caps the row at three, so five images add three views and two images add two.
            for (i in 0 until 3.coerceAtMost(images.size)) {
                val s = images[i]
                val imageView = QMUIRadiusImageView2(mContext).apply {
                    setRadius(-2)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setBorderColor(ContextCompat.getColor(mContext, R.color.jd_search_image_border1_light))
                    setBorderWidth(dp2px(1))
                    skin { border(R.attr.jd_search_image_border1) }
                }
                // Each thumbnail is 20dp square with a 6dp start gap.
                val lp = LinearLayout.LayoutParams(dp20, dp20)
                lp.marginStart = dp6
                binding.groupImages.addView(imageView, lp)

                imageView.loadImage(JDNetwork.getImageURL(s), placeholder = R.drawable.default_avatar)
            }
        }
    }

}
