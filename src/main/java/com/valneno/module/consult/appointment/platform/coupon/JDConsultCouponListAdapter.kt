/*
 * Shows coupon items as list rows, and one adapter-wide mode decides how every row looks and
 * whether taps do anything. `use` switches between a selectable mode and a disabled look. `select`
 * holds the single chosen item. In selectable mode a tap toggles `select` and then reports the new
 * value (or null) with the row position to the listener given to the constructor. Both properties
 * rebind every row when assigned, so the check icons and colors always match the current state.
 */
package com.valneno.module.consult.appointment.platform.coupon

import android.graphics.Typeface
import android.view.View
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdConsultCouponDialogSelectItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick

class JDConsultCouponListAdapter(
    private val onItemSelectedListener: ((JDCommonCouponItemData?, Int) -> Unit)
) : BaseSingleTypeAdapter<JDCommonCouponItemData, JdConsultCouponDialogSelectItemBinding>() {

    /**
     * Every row's icon and colors depend on this flag, so the setter rebinds all rows; while
     * false, row taps are ignored.
     */
    var use = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Rows compare themselves to this with ==, so the equality of JDCommonCouponItemData decides
     * which row shows as checked; null leaves every row unchecked.
     */
    var select: JDCommonCouponItemData? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultCouponDialogSelectItemBinding
    ) {
        // The typeface is created from assets once per created view holder, not on every bind.
        binding.tvCouponAmount.typeface = Typeface.createFromAsset(context.assets, "font/D-DIN-Bold.ttf")
        binding.root.onClick {
            if (use) {
                val item = getItem(holder.layoutPosition)
                // Tapping the already selected item clears it, and tapping any other item replaces
                // it, so at most one item is ever selected; the setter then redraws all rows.
                select = if (select == item) {
                    null
                } else {
                    item
                }
                // This runs after the setter, so the listener sees the new selection; for example,
                // tapping the selected row at position 2 reports (null, 2).
                onItemSelectedListener.invoke(select, holder.layoutPosition)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultCouponDialogSelectItemBinding,
        data: JDCommonCouponItemData,
        position: Int
    ) {
        binding.tvCouponName.text = data.couponName
        binding.tvCouponDesc.text = data.ruleDescribe
        binding.tvCouponTime.text = data.expDate
        // The flag is reset on every bind so a recycled row does not keep another item's expanded
        // state.
        binding.tvCouponDesc.setMIsExpanded(false)
        binding.tvCouponAmount.text = FormatUtil.formatPrice(data.denomination)

        // The tag row is hidden when bizType is null or empty.
        if (data.bizType.isNullOrEmpty()) {
            binding.layoutTag.visibility = View.GONE
        } else {
            binding.layoutTag.visibility = View.VISIBLE
            binding.tvTag.text = data.bizType
        }

        // Both branches show the status icon and set every color, so a recycled row never keeps
        // colors from the other mode.
        if (use) {
            binding.ivStatus.visibility = View.VISIBLE
            val checkIcon = if (select == data) {
                R.drawable.consult_circle_selector_true_light
            } else {
                R.drawable.consult_circle_selector_false_black
            }
            binding.ivStatus.setImageResource(checkIcon)

            binding.tvCouponName.setSkinTextColor(0xFF19191A, 0xFF19191A)
            binding.tvCouponTime.setSkinTextColor(0xFF808080, 0xFF808080)
            binding.tvCouponDesc.setTextColor(0xFF808080.toInt())
            binding.tvCouponAmount.setSkinTextColor(0xFFE64C4C, 0xFFE64C4C)
            binding.tvCouponUnit.setSkinTextColor(0xFFE64C4C, 0xFFE64C4C)
        } else {
            binding.ivStatus.visibility = View.VISIBLE
            binding.ivStatus.setImageResource(R.drawable.consult_circle_selector_disable2)

            binding.tvCouponName.setSkinTextColor(0xB3999999, 0xB3999999)
            binding.tvCouponTime.setSkinTextColor(0xB3999999, 0xB3999999)
            binding.tvCouponDesc.setTextColor(0xB3999999.toInt())
            binding.tvCouponAmount.setSkinTextColor(0xB3999999, 0xB3999999)
            binding.tvCouponUnit.setSkinTextColor(0xB3999999, 0xB3999999)
        }
    }
}
