/*
 * Binds each place filter value into one row of a province or city list, showing a name, a
 * selection tag and, for the entry keyed "location", a location status line. The owner sets
 * choiceValue and refreshes rows; onBindViewHolder compares each item with it to pick the selected
 * or unselected look. The constructor's type only matters for unselected rows, where 2 picks a
 * different text colour pair. A null data list is replaced with an empty mutable list.
 */
package com.valneno.module.consult.recommend.answer.dialog.city

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultItemRmdPlaceBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder

class JDConsultantQAPlaceAdapter(
    private val type: Int,
    data: List<JDConsultFilterValue>? = null
) : BaseQuickAdapter<JDConsultFilterValue, BaseQuickViewBindingHolder<JdConsultItemRmdPlaceBinding>>(
    data ?: mutableListOf()
) {

    /**
     * The row equal to this value (by ==, so by equals) is drawn selected, and null leaves every
     * row unselected. The adapter never changes it itself, so callers must refresh rows after
     * setting it.
     */
    var choiceValue: JDConsultFilterValue? = null

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder<JdConsultItemRmdPlaceBinding>,
        position: Int,
        item: JDConsultFilterValue?
    ) {
        val binding = holder.binding
        // 已选择逻辑
        if (choiceValue != null && choiceValue == item){
            binding.ivChoiceTag.visibility = View.VISIBLE
            binding.tvCityName.typeface = Typeface.DEFAULT_BOLD
            binding.tvCityName.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
            binding.ivLocation.visibility = View.INVISIBLE
            binding.tvLocation.visibility = if (item?.key == "location") {
                View.VISIBLE
            } else {
                View.GONE
            }
        }else{
            binding.ivChoiceTag.visibility = View.INVISIBLE
            binding.tvCityName.typeface = Typeface.DEFAULT
            if (type == 2){
                binding.tvCityName.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            }else{
                binding.tvCityName.setSkinTextColor(0xFF808080, 0xFF999999)
            }

            // 定位逻辑
            if (item?.key == "location"){
                binding.ivLocation.visibility = View.VISIBLE
                // 定位结果：状态 0 不显示，1 已定位，2 定位中
                binding.tvLocation.visibility = if (item.locationInfo?.status == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                if (item.locationInfo?.status == 1){
                    binding.tvLocation.text = "当前定位"
                } else if (item.locationInfo?.status == 2){
                    binding.tvLocation.text = "定位中..."
                }
            }else{
                binding.ivLocation.visibility = View.INVISIBLE
                binding.tvLocation.visibility = View.GONE
            }
        }
        // The name is set after both branches so selected and unselected rows share it. The
        // location entry shows showName only when status is 1, otherwise the fixed current-city
        // label; for example, status 2 shows that label beside the locating text.
        if (item?.key == "location"){
            if (item.locationInfo?.status == 1){
                binding.tvCityName.text = item.locationInfo?.showName
            } else {
                binding.tvCityName.text = "当前城市"
            }
        }else{
            binding.tvCityName.text = item?.name
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseQuickViewBindingHolder<JdConsultItemRmdPlaceBinding> {
        val binding = JdConsultItemRmdPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseQuickViewBindingHolder(binding)
    }
}
