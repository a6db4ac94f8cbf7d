/*
 * Binds a multiple-choice form question as a grid of checkable options. The delegate shows the
 * question and its error label, then builds a new grid and SelectAdapter on every bind. Both share
 * one entity: clicks change filed.selectValues directly, and the inner adapter reads that list to
 * style each row. An option with an empty tagId is exclusive. Picking it clears all other picks,
 * and picking a tagged option drops the first untagged one.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormMultipleSelectNoTextBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormMultipleSelectTextChildBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class MultipleSelectDelegate(private val adapter: JDPlatformCounselingNewFormAdapter) :
    BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormMultipleSelectNoTextBinding>() {
    override fun getItemType(): String
        = "multipleSelectText2"

    override fun onBindViewHolder(
        holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormMultipleSelectNoTextBinding,
        data: JDCounselingNewFormData.ListEntity, position: Int
    ) {
        binding.questionView.setData(data)

        // The error shows only while showError is set and nothing is picked; a null filed counts
        // as empty.
        if (data.showError) {
            binding.tvError.isVisible = data.filed?.selectValues.isNullOrEmpty()
        } else {
            binding.tvError.isVisible = false
        }

        // The span count falls back to 2 when filed or spanCount is null. Layout and adapter are
        // replaced on each bind, so the listener uses this item's data and binding.
        binding.rvItems.layoutManager =
            GridLayoutManager(binding.rvItems.context, data.filed?.spanCount ?: 2)
        binding.rvItems.adapter =
            SelectAdapter(data).apply {
                setOnItemClickListener { _, _, index ->
                    val clickData = getItem(index)
                    if (clickData == null) return@setOnItemClickListener
                    // Matching relies on OptionValue equality, both here and when removing.
                    if (data.filed?.selectValues?.contains(clickData) == true) {
                        data.filed?.selectValues?.remove(clickData)
                        // Deselecting changes only the clicked row, so one row refresh is enough.
                        notifyItemChanged(index)
                        if (data.showError) {
                            data.showError = false
                        }
                        binding.tvError.isVisible = false
                    } else {
                        // The list is made on first pick; if filed itself is null, the later add
                        // is skipped and nothing is kept.
                        if (data.filed?.selectValues == null) {
                            data.filed?.selectValues = mutableListOf()
                        }
                        val tagId = clickData.tagId
                        if (tagId.isNullOrEmpty()) {
                            //tagId为空 说明是其它 需要清理
                            data.filed?.selectValues?.clear()
                        } else {
                            //删除第一个tagId为空的 允许多选
                            val noDataValue =
                                data.filed?.selectValues?.firstOrNull { it.tagId.isNullOrEmpty() }
                            // Example: with picks [untagged], clicking tagged A leaves [A]; with
                            // [A, B], clicking the untagged option leaves only that option.
                            noDataValue?.let {
                                data.filed?.selectValues?.remove(it)
                            }
                        }
                        data.filed?.selectValues?.add(clickData)
                        // A full refresh is needed because cleared or removed picks may sit
                        // anywhere in the grid.
                        notifyDataSetChanged()
                    }
                    if (data.showError) {
                        data.showError = false
                    }
                    binding.tvError.isVisible = false
                }
            }
    }

    /**
     * Nothing is set up here; all wiring happens per bind.
     */
    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormMultipleSelectNoTextBinding
    ) {

    }

    class SelectAdapter(private val mEntity: JDCounselingNewFormData.ListEntity?) :
        BaseSingleTypeAdapter<JDCounselingNewFormData.OptionValue, ItemPlatformCounselingNewFormMultipleSelectTextChildBinding>(
            mEntity?.filed?.options
        ) {
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingNewFormMultipleSelectTextChildBinding,
            data: JDCounselingNewFormData.OptionValue,
            position: Int
        ) {
            binding.tvShowValue.text = data.value
            // Style follows membership in the shared selectValues list, so rows redrawn after a
            // click show the new state.
            if (mEntity?.filed?.selectValues?.contains(data) == true) {
                // Each call takes a light and a dark variant, matching the drawable names.
                binding.tvShowValue.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.ivStatus.setSkinSrc(R.drawable.consult_square_selector_true_light, R.drawable.consult_square_selector_true_dark)
            } else {
                binding.tvShowValue.setSkinTextColor(0xFF808080, 0xFF999999)
                binding.ivStatus.setSkinSrc(R.drawable.consult_square_selector_false_light, R.drawable.consult_square_selector_false_dark)
            }
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingNewFormMultipleSelectTextChildBinding
        ) {
        }
    }
}
