/*
 * Binds city filter values into rows and marks the row equal to choiceValue as chosen. An entry
 * with key "location" stands for the user's own position. Its label and status text depend on
 * locationInfo.status: 1 means located, 2 means locating, and 0 hides the status text.
 */
package com.valneno.module.consult.center.consultants.filterPop.city

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultItemFilterCityNewBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder

class JDConsultantCityFilterAdapter(
    data: MutableList<JDConsultFilterValue>? = null,
) : BaseQuickAdapter<JDConsultFilterValue, BaseQuickViewBindingHolder<JdConsultItemFilterCityNewBinding>>(
    data ?: mutableListOf()
) {

    /**
     * Matched against each item with ==, so the class's equals decides the chosen row. Setting it
     * redraws nothing by itself; rows change only when rebound.
     */
    var choiceValue: JDConsultFilterValue? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseQuickViewBindingHolder<JdConsultItemFilterCityNewBinding> {

        val binding = JdConsultItemFilterCityNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BaseQuickViewBindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder<JdConsultItemFilterCityNewBinding>,
        position: Int,
        item: JDConsultFilterValue?
    ) {
        val binding = holder.binding

        // In the chosen row, the check mark replaces the location icon. The status text is shown
        // only for the location entry, with whatever text it already holds.
        if (choiceValue != null && choiceValue == item) {
            binding.ivChoiceTag.visibility = View.VISIBLE
            binding.tvCityName.setSkinTextColor(0xff171d33.toLong(), 0xfff5b9be.toLong())

            binding.ivLocation.visibility = View.INVISIBLE

            binding.tvLocation.visibility = if (item?.key == "location") {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            binding.ivChoiceTag.visibility = View.INVISIBLE
            binding.tvCityName.setSkinTextColor(0xff7d7e82.toLong(), 0xff7d7e82.toLong())

            if (item?.key == "location") {
                binding.ivLocation.visibility = View.VISIBLE

                // For an unchosen location entry, status 0 hides the text. Status 1 shows "当前定位"
                // and status 2 shows "定位中...".
                binding.tvLocation.visibility = if (item.locationInfo?.status == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                if (item.locationInfo?.status == 1) {
                    binding.tvLocation.text = "当前定位"
                } else if (item.locationInfo?.status == 2) {
                    binding.tvLocation.text = "定位中..."
                }
            } else {
                binding.ivLocation.visibility = View.INVISIBLE
                binding.tvLocation.visibility = View.GONE
            }
        }

        // A located entry shows cityName, falling back to provinceName. For example, a null
        // cityName with provinceName set shows the province. Any other status shows the fixed
        // "当前城市" label.
        if (item?.key == "location") {
            if (item.locationInfo?.status == 1) {
                binding.tvCityName.text = item.locationInfo?.cityName
                    ?: item.locationInfo?.provinceName
            } else {
                binding.tvCityName.text = "当前城市"
            }
        } else {
            binding.tvCityName.text = item?.name
        }
    }
}
