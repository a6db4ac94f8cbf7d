/*
 * Builds a vertical popup that lists one JDConsultantWorryTypeItemView per value of fieldId, and
 * hides the title, hint and content when there are none. Pending choices sit in each value's
 * tempSelectedValue. confirm moves them into selectedValue, and resetAllSelect hands off to each
 * item view.
 */
package com.valneno.module.consult.center.consultants.filterPop.worry

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.valneno.module.consult.center.consultants.filterPop.IFilterPopView
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.smileback.databinding.JdConsultantPopWorryFilterBinding
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDConsultantWorryFilterView @JvmOverloads constructor(
    context: Context,
    private val fieldId: JDConsultFilterItem?
) : QMUILinearLayout(context), IFilterPopView {

    private val binding: JdConsultantPopWorryFilterBinding =
        JdConsultantPopWorryFilterBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        initViews()
    }

    /**
     * Above 500dp the height is 500dp; otherwise it is capped at 390dp. For example, 600dp gives
     * 500dp, 450dp gives 390dp and 300dp stays 300dp.
     */
    override fun getPopHeight(maxHeight: Int): Int {
        val screenHeight = 500.dp2px()
        return if (maxHeight > screenHeight) {
            screenHeight
        } else {
            Math.min(maxHeight, 390.dp2px())
        }
    }

    private fun initViews() {
        with(binding) {
            // Clears earlier rows so the list starts from an empty container.
            layoutWorryTypeContent.removeAllViews()
            if (fieldId?.values.isNullOrEmpty()) {
                tvTypeWorryType.visibility = View.GONE
                tvTypeWorryTypeHint.visibility = View.GONE
                layoutWorryTypeContent.visibility = View.GONE
            } else {
                tvTypeWorryType.visibility = View.VISIBLE
                tvTypeWorryTypeHint.visibility = View.VISIBLE
                layoutWorryTypeContent.visibility = View.VISIBLE
                fieldId?.values?.forEach {
                    val itemView = JDConsultantWorryTypeItemView(context).apply {
                        setData(it)
                    }
                    layoutWorryTypeContent.addView(
                        itemView,
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    )
                }
            }
        }
    }

    fun resetAllSelect() {
        // With no values no item views were added, so there is nothing to reset.
        if (fieldId?.values.isNullOrEmpty().not()) {
            binding.layoutWorryTypeContent.children.forEach {
                if (it is JDConsultantWorryTypeItemView) {
                    it.resetSelectedInfo()
                }
            }
        }
    }

    fun confirm() {
        // Values whose tempSelectedValue is null keep their committed selectedValue unchanged.
        fieldId?.values?.forEach {
            it.tempSelectedValue?.let {tempValueList ->
                if (it.selectedValue == null) {
                    it.selectedValue = arrayListOf()
                }
                it.selectedValue?.clear()
                // The elements are copied into selectedValue before the temp list is cleared, so
                // the committed list keeps them after the clear.
                it.selectedValue?.addAll(tempValueList)

                tempValueList.clear()
            }
        }
    }
}
