/*
 * Lists coupons in one of two modes chosen by use. With use true, each row shows a radio image,
 * and clicking a row toggles the single selection in select and reports it to the listener. With
 * use false, rows show the bizType tag, cannot be clicked into a selection, and are drawn with
 * faded colors. Setting either use or select redraws the whole list through notifyDataSetChanged,
 * so every row's radio and colors stay in step with these two fields.
 */
package com.valneno.module.common.coupon.adapter

import android.view.View
import android.view.ViewGroup
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdCommonCouponItemCouponBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick

class JDCommonCouponListAdapter(
    private val onItemSelectedListener: (select: JDCommonCouponItemData?) -> Unit
) : BaseSingleTypeAdapter<JDCommonCouponItemData, JdCommonCouponItemCouponBinding>() {

    /**
     * Switches between the selectable and the display-only layout for all rows at once.
     */
    var use: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Compared with ==, so JDCommonCouponItemData's equals decides which row counts as selected.
     */
    var select: JDCommonCouponItemData? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdCommonCouponItemCouponBinding
    ) {
        binding.root.onClick {
            // Clicks are ignored unless the list is in use mode.
            if (!use) return@onClick
            // The position is read at click time because holders are reused for different rows.
            val item = getItem(holder.layoutPosition)
            // Tapping the selected coupon clears it, and tapping another replaces it. The setter
            // redraws the list before the listener receives the new value, which may be null.
            select = if (select == item) null else item
            onItemSelectedListener.invoke(select)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdCommonCouponItemCouponBinding,
        data: JDCommonCouponItemData,
        position: Int
    ) {
        binding.titleView.text = data.couponName
        binding.desView.text = data.ruleDescribe
        binding.dateView.text = data.expDate
        binding.priceView.text = FormatUtil.formatPrice(data.denomination)

        if (use) {
            binding.tagView.visibility = View.GONE
            binding.selectView.visibility = View.VISIBLE
            // The radio image reflects whether this row equals the current selection.
            binding.selectView.setImageResource(if (select == data) R.drawable.jd_common_coupon_radio_selected else R.drawable.jd_common_coupon_radio_unselected)
            // Both skin arguments get the light drawables, so use-mode rows look the same under
            // either skin.
            binding.topImageView.setSkinSrc(
                R.drawable.jd_common_coupon_bg_top_light,
                R.drawable.jd_common_coupon_bg_top_light
            )
            binding.bottomImageView.setSkinBackgroundRes(
                R.drawable.jd_common_coupon_bg_bottom_light,
                R.drawable.jd_common_coupon_bg_bottom_light
            )
            // These are fully opaque ARGB colors, the same in both skins.
            binding.titleView.setSkinTextColor(0xFF19191A, 0xFF19191A)
            binding.dateView.setSkinTextColor(0xFFB0B0B3, 0xFFB0B0B3)
            binding.desView.setSkinTextColor(0xFF7D7E82, 0xFF7D7E82)
            binding.priceUnit.setSkinTextColor(0xFFCC3E3E, 0xFFCC3E3E)
            binding.priceView.setSkinTextColor(0xFFCC3E3E, 0xFFCC3E3E)
        } else {
            binding.tagView.visibility = View.VISIBLE
            binding.selectView.visibility = View.GONE
            binding.tagView.text = data.bizType
            // Only display-only rows use separate light and dark resources for the tag.
            binding.tagView.setSkinBackgroundRes(
                R.drawable.jd_common_coupon_tag_light,
                R.drawable.jd_common_coupon_tag_dark
            )
            binding.tagView.setSkinTextColor(0xFF424875, 0xFFAEC0C3)
            binding.topImageView.setSkinSrc(
                R.drawable.jd_common_coupon_bg_top_light,
                R.drawable.jd_common_coupon_bg_top_dark
            )
            binding.bottomImageView.setSkinBackgroundRes(
                R.drawable.jd_common_coupon_bg_bottom_light,
                R.drawable.jd_common_coupon_bg_bottom_dark
            )
            // An alpha of 0xB3 (179/255, about 70%) and 0x4D (77/255, about 30%) fades the text of
            // display-only rows.
            binding.titleView.setSkinTextColor(0xB3999999, 0xB3999999)
            binding.dateView.setSkinTextColor(0x4D999999, 0x4D999999)
            binding.desView.setSkinTextColor(0xB3999999, 0xB3999999)
            binding.priceUnit.setSkinTextColor(0x4DCC3E3E, 0x4DCC3E3E)
            binding.priceView.setSkinTextColor(0x4DCC3E3E, 0x4DCC3E3E)
        }
    }

    /**
     * Sets the given alpha on each direct child except the tag and description views, which keep
     * their own opacity.
     */
    private fun ViewGroup.changeAlpha(alpha: Float) {
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (!(view.id == R.id.tag_view || view.id == R.id.des_view)) {
                    view.alpha = alpha
                }
            }
        }
    }
}
