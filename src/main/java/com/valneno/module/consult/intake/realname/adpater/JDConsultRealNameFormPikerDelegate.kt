/*
 * Shows and edits the picker rows of the real-name form, picking card type or relationship from a
 * bottom sheet. Clicks are bound once per holder, and binding runs per row. Both read and write
 * the same row object, so a selection stored in value and the cleared showError survive rebinding.
 * Card rows keep the type code in value and look up the display name in the view model's card type
 * list. Relationship rows may first load their choices, then open the sheet.
 */
package com.valneno.module.consult.intake.realname.adpater

import android.view.View
import com.valneno.module.consult.intake.realname.JDIntakeRealNameCardTypeSheet
import com.valneno.module.consult.intake.realname.JDIntakeRealNameRelationshipSheet
import com.valneno.module.consult.intake.realname.bean.JDIntakeRealNameCardType
import com.valneno.module.consult.intake.realname.bean.JDIntakeRealNameFormVo
import com.valneno.smileback.databinding.JdConsultRealNameFormPickerBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.UiStateCallbackFun
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil

class JDConsultRealNameFormPikerDelegate(val adapter: JDConsultRealNameFormAdapter) :
    BaseTypeDelegate<JDIntakeRealNameFormVo, JdConsultRealNameFormPickerBinding>() {

    override fun getItemType(): String {
        return JDIntakeRealNameFormVo.TYPE_PIKER
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultRealNameFormPickerBinding
    ) {
        // Non-editable rows ignore clicks, and a subType other than card or relation also does
        // nothing.
        holder.bindClick { v, data, position ->
            //只能编辑才能点击
            if (!data.editable) return@bindClick
            if (data.subType == JDIntakeRealNameFormVo.SUBTYPE_CARD) {
                // The sheet gets the row's current value. Its callback writes the chosen name to
                // the view and the type code to data.value, then hides the error.
                JDIntakeRealNameCardTypeSheet(v.context, adapter.vm.cardTypeArray, data.value) {
                    binding.etInput.text = it?.name
                    data.value = it?.type
                    data.showError = false
                    binding.tvError.visibility = View.GONE

                    // The adapter listener gets the new type code, which is null when the sheet
                    // hands back no card type.
                    adapter.onCardTypeChanged?.invoke(it?.type)
                }.show()
            } else if (data.subType == JDIntakeRealNameFormVo.SUBTYPE_RELATION) {
                judgeShowRelationshipSheet(binding, data)
            }
        }
    }

    private fun judgeShowRelationshipSheet(
        binding: JdConsultRealNameFormPickerBinding,
        data: JDIntakeRealNameFormVo
    ) {
        // The relationship list is requested only when the cached list is null or empty. Otherwise
        // the sheet opens at once.
        val selections = adapter.vm.relationSelectionsLiveData.value
        if (selections.isNullOrEmpty()) {
            // The adapter context is observed as a QSBaseActivity, with a loading-state callback
            // attached. Success opens the sheet, and failure shows the error message as a toast.
            adapter.vm.loadRelationSelections().observe(adapter.context as QSBaseActivity) {
                it.addCallback(UiLoadingStateCallback())
                it.onSuccess { showRelationshipSheet(binding, data) }
                it.onFail {
                    QSToastUtil.show(it.message)
                }
            }
        } else {
            showRelationshipSheet(binding, data)
        }

    }

    private fun showRelationshipSheet(
        binding: JdConsultRealNameFormPickerBinding,
        data: JDIntakeRealNameFormVo
    ) {
        // The sheet opens only when the live data holds a list, so an empty result after loading
        // shows nothing.
        adapter.vm.relationSelectionsLiveData.value?.let { ary ->
            JDIntakeRealNameRelationshipSheet(
                binding.root.context,
                ary,
                data.value
            ) { relationship ->
                binding.etInput.text = relationship
                data.value = relationship
                data.showError = false
                binding.tvError.visibility = View.GONE
            }.show()
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultRealNameFormPickerBinding,
        data: JDIntakeRealNameFormVo,
        position: Int
    ) {
        binding.tvTitle.text = data.title

        // Editable rows show the input area and required star. Read-only rows show only
        // tvFixValue.
        if (data.editable) {
            binding.tvFixValue.visibility = View.GONE
            binding.layoutInput.visibility = View.VISIBLE
            binding.ivStar.visibility = View.VISIBLE

            binding.etInput.hint = data.placeHolder
            binding.tvError.text = data.errorHint
            binding.tvError.visibility = if (data.showError) View.VISIBLE else View.GONE

            // Card rows store a type code, so the name is found by matching type. For example,
            // value "1" shows the name of the entry whose type is "1". No match gives empty text.
            if (data.subType == JDIntakeRealNameFormVo.SUBTYPE_CARD) {
                binding.etInput.text = adapter.vm.cardTypeArray.find {
                    it.type == data.value
                }?.name
            } else {
                binding.etInput.text = data.value
            }
        } else {
            //编辑不能编辑时，取type对应已有数据
            if (data.subType == JDIntakeRealNameFormVo.SUBTYPE_CARD) {
                binding.tvFixValue.text = adapter.vm.cardTypeArray.find {
                    it.type == data.value
                }?.name
            } else {
                binding.tvFixValue.text = data.value
            }
            // Read-only rows hide the error whatever showError holds.
            binding.tvFixValue.visibility = View.VISIBLE
            binding.layoutInput.visibility = View.GONE
            binding.ivStar.visibility = View.GONE
            binding.tvError.visibility = View.GONE
        }
    }
}
