/*
 * Renders filter groups; each row shows a group name and a wrapping set of child chips, and the
 * first child acts as an "all" choice. Taps edit the group's tempSelectedValue. They restyle chips
 * directly through itemGroupViews, which maps a group name to the chip views from that group's
 * latest bind, so no rebind is needed. resetSelectedInfo clears the pending choices and redraws.
 * confirmSelectedInfo copies the pending choices into selectedValue.
 */
package com.valneno.smileback.consult.filterList.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIFloatLayout

/**
问题类型筛选列表 适配器
 */
class JDConsultWorryTypeAdapter(data: MutableList<JDConsultFilterValue>?) : BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(R.layout.jd_consult_item_filter_worry_type, data) {

    /**
     * Maps each group name to its current chip views, and is rewritten on every bind of that
     * group.
     */
    private val itemGroupViews by lazy {
        linkedMapOf<String, MutableList<View>>()
    }

    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        val itemView = helper.itemView

        itemView.findViewById<AppCompatTextView>(R.id.tvTypeGroupName).let {
            it.text = item?.name
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvTypeSelectHintName).let {
            // Only the first row shows the selection hint.
            it.isVisible = (helper.layoutPosition == 0)
        }

        itemView.findViewById<QMUIFloatLayout>(R.id.layoutWorryType).let {
            // Chips are rebuilt on each bind; without this, a recycled row would keep the previous
            // group's chips.
            it.removeAllViews()
        }

        val groupKey = item?.name
        if (!groupKey.isNullOrEmpty()) {
            itemGroupViews[groupKey] = mutableListOf()
        }

        item?.children?.forEachIndexed { index, child ->
            // 子item
            val childItemView = mLayoutInflater.inflate(R.layout.jd_consult_item_filter_worry_type_child, null)
            childItemView.findViewById<AppCompatTextView>(R.id.tvTypeName).let {
                it.text = child.name
            }

            if (!groupKey.isNullOrEmpty()) {
                itemGroupViews[groupKey]?.add(childItemView)
            }

            itemView.findViewById<QMUIFloatLayout>(R.id.layoutWorryType).let {
                it.addView(childItemView)
            }

            // 是否选中
            val selectedStates = item?.tempSelectedValue?.contains(child) ?: false
            // A chip's initial style comes from the pending selection, not from selectedValue.
            setItemSelectedState(childItemView, selectedStates)

            childItemView.onClick {
                // The pending list is created on the first tap, and only for a group that has a
                // name.
                if (!groupKey.isNullOrEmpty() && item?.tempSelectedValue == null) {
                    item?.tempSelectedValue = mutableListOf()
                }

                val selectedValue = item?.tempSelectedValue
                // Tapping a selected chip only deselects it, so a group can end up with nothing
                // selected.
                if (selectedValue?.contains(child) ?: false) {
                    selectedValue?.remove(child)

                    setItemSelectedState(childItemView, false)
                } else {
                    // Choosing the first child clears the group and unstyles all of its chips; for
                    // example, [b, c] becomes [all].
                    if (index == 0) {
                        // 全部
                        selectedValue?.clear()
                        itemGroupViews[groupKey]?.let { viewList ->
                            viewList.forEach { view ->
                                setItemSelectedState(view, false)
                            }
                        }
                    } else {
                        // 移除全部
                        selectedValue?.remove((item?.children ?: mutableListOf())[0])
                        // Choosing any other child removes the first child and unstyles its chip,
                        // so [all] plus a tap on b gives [b].
                        setItemSelectedState(itemGroupViews[groupKey]?.get(0), false)
                    }

                    selectedValue?.add(child)

                    // 选中当前
                    setItemSelectedState(childItemView, true)
                }
            }
        }
    }

    /**
     * Views that are not a QMUILinearLayout, and null, are left unchanged.
     */
    private fun setItemSelectedState(view: View?, selected: Boolean) {
        (view as? QMUILinearLayout)?.let {
            it.setBorderColor(ContextCompat.getColor(mContext, if (selected) R.color.jd_consult_filter_item_border_selected else R.color.jd_consult_filter_item_border_normal))
            it.setBackgroundColor(ContextCompat.getColor(mContext, if (selected) R.color.jd_consult_filter_item_bg_selected else R.color.jd_consult_filter_item_bg_normal))

            it.findViewById<AppCompatTextView>(R.id.tvTypeName)?.let { text ->
                text.setTextColor(ContextCompat.getColor(mContext, if (selected) R.color.jd_consult_filter_item_text_selected else R.color.jd_consult_filter_item_text_normal))
            }
        }
    }

    /**
     * 重置已选筛选条件(暂存)
     */
    fun resetSelectedInfo() {
        // Clears the pending lists in place and rebinds so the chips show unselected;
        // selectedValue is left unchanged.
        data.forEach {
            it.tempSelectedValue?.clear()
        }

        notifyDataSetChanged()
    }

    /**
     * 确认已选筛选条件(赋值到正式值)
     */
    fun confirmSelectedInfo() {
        data.forEach {
            // toMutableList gives selectedValue its own list, so later taps do not change it; a
            // null pending list sets selectedValue to null.
            it.selectedValue = it.tempSelectedValue?.toMutableList()
        }
    }
}
