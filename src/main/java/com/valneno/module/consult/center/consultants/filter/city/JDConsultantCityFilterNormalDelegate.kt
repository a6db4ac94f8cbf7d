/*
 * Binds ordinary city rows for `JDConsultantCityFilterAdapter`. It styles a row as selected when
 * the row equals the adapter's `choiceValue`. Rows keyed "location" also show a location icon and
 * a status label driven by `locationInfo.status`. The city label comes from `showName` or the
 * entry's name. Clicks forward the view and position to the adapter's `onClickNormalItem`.
 */
package com.valneno.module.consult.center.consultants.filter.city

import android.graphics.Typeface
import android.view.View
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultItemFilterCityNewBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDConsultantCityFilterNormalDelegate(val adapter: JDConsultantCityFilterAdapter) : BaseTypeDelegate<JDConsultFilterValue, JdConsultItemFilterCityNewBinding>() {

    override fun getItemType(): String {
        return "normal"
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultItemFilterCityNewBinding, item: JDConsultFilterValue, position: Int) {
        // This `==` uses `JDConsultFilterValue`'s `equals`, not object identity.
        if (adapter.choiceValue == item) {
            // Only `type` 0 or 1 sets a background on a selected row. Any other type leaves the
            // background untouched.
            if (adapter.type == 0) {
                binding.root.setSkinBackgroundColor(0xFFF9F9F9, 0xFF1C2237)
            } else if (adapter.type == 1) {
                binding.root.setSkinBackgroundColor(0xFFFFFFFF, 0xFF171D33)
            }
            binding.tvCityName.setTypeface(Typeface.DEFAULT_BOLD)
            binding.tvCityName.setSkinTextColor(0xFF6288DB, 0xFF6288DB)
            // A selected location row shows both the icon and the label whatever the status. The
            // label text is not set here; it keeps whatever it last held.
            if (item.key == "location") {
                binding.ivLocation.visibility = View.VISIBLE
                binding.ivLocation.setSkinTint(0xFF6288DB, 0xFF6288DB)
                binding.tvLocation.visibility = View.VISIBLE
                binding.tvLocation.setSkinTextColor(0xFF6288DB, 0xFF6288DB)
            } else {
                binding.ivLocation.visibility = View.GONE
                binding.tvLocation.visibility = View.GONE
            }
        } else {
            // Passing zero for both values clears the background of unselected rows.
            binding.root.setSkinBackgroundColor(0, 0)
            binding.tvCityName.setTypeface(Typeface.DEFAULT)
            binding.tvCityName.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            if (item.key == "location") {
                binding.ivLocation.visibility = View.VISIBLE
                binding.ivLocation.setSkinTint(0xFF909090, 0xFF909090)
                binding.tvLocation.visibility = View.VISIBLE
                binding.tvLocation.setSkinTextColor(0xFF999999, 0xFF999999)
            } else {
                binding.ivLocation.visibility = View.GONE
                binding.tvLocation.visibility = View.GONE
            }
            // This block runs after the previous one and overrides it for unselected rows. A
            // non-location row now gets an INVISIBLE icon, which still takes up space, instead of
            // GONE. For a location row, the label is hidden only when status is 0. A null
            // `locationInfo` leaves it visible, because `null == 0` is false.
            if (item.key == "location") {
                binding.ivLocation.visibility = View.VISIBLE
                binding.tvLocation.visibility = if (item.locationInfo?.status == 0) View.GONE else View.VISIBLE
                // Only status 1 and 2 set the label text. Other values keep the text from an
                // earlier bind.
                if (item.locationInfo?.status == 1) {
                    binding.tvLocation.text = "当前位置"
                } else if (item.locationInfo?.status == 2) {
                    binding.tvLocation.text = "定位中..."
                }
            } else {
                binding.ivLocation.visibility = View.INVISIBLE
                binding.tvLocation.visibility = View.GONE
            }
        }
        // The city label shows `showName` only when status is 1. Any other status, or a null
        // `locationInfo`, shows the fixed placeholder text.
        if (item.key == "location") {
            if (item.locationInfo?.status == 1) {
                binding.tvCityName.text = item.locationInfo?.showName
            } else {
                binding.tvCityName.text = "当前城市"
            }
        } else {
            binding.tvCityName.text = item.name
        }
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultItemFilterCityNewBinding) {
        // The click passes the adapter position, not the item, so the callback must look up the
        // entry itself.
        bindClick(holder) { v, _, position ->
            adapter.onClickNormalItem?.invoke(v, position)
        }
    }

}
