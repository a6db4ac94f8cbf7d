/*
 * Shows a bottom sheet with a province list beside a city list, preselected from an earlier
 * answer, and hands the chosen pair to confirm. setData fills both adapters and installs click
 * handlers: picking a province replaces the city list with that province's children and clears the
 * city choice, while picking a city only marks it. setConfirmBtnEnable runs after setup and after
 * each click, so submit stays disabled until both adapters hold a choice; submit then passes both
 * choices to confirm and dismisses.
 */
package com.valneno.module.consult.recommend.answer.dialog.city

import android.content.Context
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.center.consultants.JDConsultantFilterVM
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.ConsultViewRmdQaPlaceSheetBinding
import com.open.qskit.extension.onClick

class JDConsultantRmdQAPlaceSheet(
    context: Context,
    private val question: QuestionAnswerVo,
    private val confirm: (JDConsultFilterValue?, JDConsultFilterValue?) -> Unit,
) : JDBaseBottomSheetDialog(
    context
) {

    private val binding by lazy { ConsultViewRmdQaPlaceSheetBinding.inflate(layoutInflater) }
    /**
     * Both adapters get a type other than 2, so their unselected rows use the same text colours.
     */
    private val provinceAdapter = JDConsultantQAPlaceAdapter(0)
    private val cityAdapter = JDConsultantQAPlaceAdapter(1)
    private val filterVm = JDConsultantFilterVM()

    init {
        // 设置布局
        addContentView(binding.root, 0.9f)
        useContextSkinManager()
        // 设置城市选择数据
        setData()
        binding.cancelBtn.onClick { dismiss() }

        // 提交按钮
        binding.submitBtn.onClick {
            confirm.invoke(provinceAdapter.choiceValue, cityAdapter.choiceValue)
            dismiss()
        }
    }

    private fun setConfirmBtnEnable(){
        if (provinceAdapter.choiceValue != null && cityAdapter.choiceValue != null){
            binding.submitBtn.isEnabled = true
            binding.submitBtn.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            binding.submitBtn.setSkinTextColor(0xFFFFFFFF, 0xFF171D33)
        }else{
            binding.submitBtn.isEnabled = false
            binding.submitBtn.setSkinBackgroundColor(0x66171D33, 0x66F5B9BE)
            binding.submitBtn.setSkinTextColor(0x66FAFAFA, 0x66191919)
        }
    }

    private fun setData(){
        // 找到已有城市数据
        val hasCityQuestion = question.answerOptions?.find { option ->
            option.options?.getOrNull(0)?.value == "offline"
        }
        // 当前已选省份
        val provinceInfo = hasCityQuestion?.placeInfo?.provinceInfo
        // The earlier answer is the option whose first sub-option value is "offline". If it holds
        // a province, that province is preselected; otherwise the question's first province is.
        // The city choice still comes from the earlier answer and may be null, which leaves submit
        // disabled.
        val needShowProvince = if (provinceInfo != null){
            hasCityQuestion?.placeInfo?.provinceInfo
        } else {
            question?.placeInfo?.values?.getOrNull(0)
        }
        // 滚动到已选城市
        val needScrollPosition = if (provinceInfo != null){
            // indexOf relies on equals. Position 0 and a not-found -1 both skip the scroll below,
            // while a saved province at index 3 scrolls the list to row 3.
            question?.placeInfo?.values?.indexOf(needShowProvince) ?: 0
        } else {
            -1
        }
        provinceAdapter.choiceValue = needShowProvince
        provinceAdapter.submitList(question?.placeInfo?.values)
        binding.consultCityProvince.adapter = provinceAdapter

        cityAdapter.choiceValue = hasCityQuestion?.placeInfo?.cityInfo
        cityAdapter.submitList(needShowProvince?.children)
        binding.consultCityCity.adapter = cityAdapter

        provinceAdapter.setOnItemClickListener { _, _, position ->
            val item = provinceAdapter.getItem(position)
            item?.let {
                provinceAdapter.choiceValue = it
                // A full refresh redraws both the old and the new selected row. The city choice is
                // cleared because it belonged to the previous province, so submit becomes disabled
                // until a city is picked.
                provinceAdapter.notifyDataSetChanged()

                cityAdapter.choiceValue  = null
                cityAdapter.submitList(it.children)
            }
            setConfirmBtnEnable()
        }

        cityAdapter.setOnItemClickListener { _, _, position ->
            val item = cityAdapter.getItem(position)
            item?.let {
                cityAdapter.choiceValue = it
                cityAdapter.notifyDataSetChanged()
            }
            setConfirmBtnEnable()
        }

        // 自动滚动到已选择位置
        if (needScrollPosition > 0){
            // Posted so the scroll runs after the list has laid out its newly set adapter.
            binding.consultCityProvince.post {
                binding.consultCityProvince.scrollToPosition(needScrollPosition)
            }
        }
        setConfirmBtnEnable()
    }

    private fun judgeRefreshLocationShow(){
        if (provinceAdapter.choiceValue?.value == "热门城市"){
            cityAdapter.notifyItemChanged(0)
        }
    }
}
