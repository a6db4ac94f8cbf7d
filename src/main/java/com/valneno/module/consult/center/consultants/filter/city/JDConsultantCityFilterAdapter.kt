/*
 * Binds filter options as list rows and highlights the row equal to choiceValue with a tag icon,
 * bold text and its own colours. The option keyed "location" is handled apart from the others. Its
 * title and its small status label depend on locationInfo.status, and its location icon shows only
 * while it is not selected. Callers set choiceValue and then refresh the adapter to move the
 * highlight.
 */
package com.valneno.module.consult.center.consultants.filter.city

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultItemFilterCityNewBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder

/**
 * Only type 2 picks the darker unselected text colours; any other value uses the grey pair.
 */
class JDConsultantCityFilterAdapter(
    val type: Int,
    data: MutableList<JDConsultFilterValue>? = null,
) :
    BaseQuickAdapter<JDConsultFilterValue, BaseQuickViewBindingHolder<JdConsultItemFilterCityNewBinding>>(
        data ?: arrayListOf()
    ) {
    /**
     * Compared with each item using ==, so matching relies on JDConsultFilterValue's equals; null
     * leaves every row unhighlighted.
     */
    var choiceValue: JDConsultFilterValue? = null

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder<JdConsultItemFilterCityNewBinding>,
        position: Int,
        item: JDConsultFilterValue?
    ) {

        val binding = holder.binding
        if (choiceValue != null && choiceValue == item) {
            binding.apply {
                ivChoiceTag.visibility = View.VISIBLE
                tvCityName.typeface = Typeface.DEFAULT_BOLD
                tvCityName.setSkinTextColor(
                    0xff171d33,
                    0xfff5b9be
                )
                // A selected row hides the location icon, but the location entry still shows its
                // status label.
                ivLocation.visibility = View.INVISIBLE
                tvLocation.visibility = if (item?.key == "location") {
                    View.VISIBLE
                } else View.GONE
            }
        } else {
            binding.apply {
                ivChoiceTag.visibility = View.INVISIBLE
                tvCityName.typeface = Typeface.DEFAULT
                if (type == 2) {
                    tvCityName.setSkinTextColor(
                        0xff191919,
                        0xfffafafa,
                    )
                } else {
                    tvCityName.setSkinTextColor(
                        0xff808080,
                        0xff999999,
                    )
                }

                if (item?.key == "location") {
                    ivLocation.visibility = View.VISIBLE
                    // Status 0 hides the label. Status 1 shows "当前定位" (current location) and 2
                    // shows "定位中..." (locating). Any other status leaves the label visible without
                    // setting its text.
                    tvLocation.visibility = if (item.locationInfo?.status == 0) {
                        View.GONE
                    } else View.VISIBLE

                    if (item.locationInfo?.status == 1) {
                        tvLocation.text = "当前定位"
                    } else if (item.locationInfo?.status == 2) {
                        tvLocation.text = "定位中..."
                    }
                } else {
                    ivLocation.visibility = View.INVISIBLE
                    tvLocation.visibility = View.GONE
                }
            }
        }
        // The title is set for every row after styling. The location entry shows showName only
        // once located (status 1) and otherwise "当前城市" (current city). Other entries show their
        // name.
        if (item?.key == "location") {
            if (item.locationInfo?.status == 1) {
                binding.tvCityName.text = item.locationInfo?.showName
            } else {
                binding.tvCityName.text = "当前城市"
            }
        } else {
            binding.tvCityName.text = item?.name
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseQuickViewBindingHolder<JdConsultItemFilterCityNewBinding> {
        // Inflated with attachToParent false, leaving the RecyclerView to attach the row itself.
        val view = JdConsultItemFilterCityNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return BaseQuickViewBindingHolder(view)
    }

}
