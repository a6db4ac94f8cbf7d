/*
 * Binds filter tags, giving each one spacing and a colour that depends on whether it is in
 * selectedValues. The first item gets a 20dp start margin, the last item gets a 20dp end margin,
 * and neighbouring items are 8dp apart. A selected item is styled red when its key is eapPrice and
 * takes its normal selected style otherwise.
 */
package com.valneno.module.consult.center.consultants.view

import android.view.ViewGroup
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantItemFilterTallyBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

public class JDConsultantTallyAdapter(data: List<JDConsultFilterValue>?, private val selectedValues: List<JDConsultFilterValue>) :
    BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultantItemFilterTallyBinding>(data ?: arrayListOf()) {

    /**
     * These pixel sizes are worked out once, from the adapter's context, the first time they are
     * used.
     */
    private val space8 by lazy { QMUIDisplayHelper.dp2px(context, 8) }
    private val space20 by lazy { QMUIDisplayHelper.dp2px(context, 20) }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultantItemFilterTallyBinding) {

    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultantItemFilterTallyBinding, item: JDConsultFilterValue, position: Int) {
        binding.tvTallyName.text = item.name
        // If the root's layout params are not MarginLayoutParams, the margins are left as they
        // are.
        val marginLayoutParams = binding.getRoot().layoutParams as? ViewGroup.MarginLayoutParams
        marginLayoutParams?.apply {
            if (position == 0) {
                marginStart = space20
            } else {
                marginStart = space8
            }
            // A list with one item gets 20dp on both sides. The else branches reset the margins,
            // because reused holders keep their old values.
            if (position == items.size - 1) {
                marginEnd = space20
            } else {
                marginEnd = 0
            }
        }
        // Selection is tested with contains, so it depends on how JDConsultFilterValue defines
        // equality.
        if (selectedValues.contains(item)) {
            if (item.key == "eapPrice") {
                binding.root.setSkinBackgroundColor(0x0FE64D4D, 0x0FE64D4D)
                binding.root.setSkinBorderColor(0x33E64D4D, 0x33E64D4D)
                binding.tvTallyName.setSkinTextColor(0xFFE64D4D, 0xFFE64D4D)
            } else {
                binding.root.setSkinBackgroundColor(0, 0)
                binding.root.setSkinBorderColor(0xFF171D33, 0xFFF5B9BE)
                binding.tvTallyName.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
            }
        } else {
            binding.root.setSkinBackgroundColor(0, 0)
            binding.root.setSkinBorderColor(0x33999999, 0x33999999)
            binding.tvTallyName.setSkinTextColor(0xFF808080, 0xFF808080)
        }
    }

}
