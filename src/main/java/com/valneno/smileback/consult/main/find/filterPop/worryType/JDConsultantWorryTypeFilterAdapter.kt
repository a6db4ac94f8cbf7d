/*
 * Shows each filter group as a row holding a name and one tappable child view per option, with a
 * hint shown only on the first row. Taps edit the group's pending selection (tempSelectedValue),
 * where the first child and the other children exclude each other. The adapter keeps each group's
 * child views, keyed by group name, so a tap can restyle the other children in that group.
 * resetSelectedInfo empties the pending selections and redraws the rows, and confirmSelectedInfo
 * commits them to selectedValue.
 */
package com.valneno.smileback.consult.main.find.filterPop.worryType

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import kotlinx.android.synthetic.main.jd_consultant_item_worry_type_pop.view.*
import kotlinx.android.synthetic.main.jd_consultant_item_worry_type_pop_child.view.*

class JDConsultantWorryTypeFilterAdapter constructor(data: List<JDConsultFilterValue>?) :
    BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(R.layout.jd_consultant_item_worry_type_pop, data) {

    // Maps each group name to its child views in the same order as the group's children, so index
    // 0 is always the first child's view.
    private val itemGroupViews: LinkedHashMap<String, MutableList<View>> by lazy {
        LinkedHashMap()
    }

    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        helper.itemView.apply {
            tvTypeGroupName.text = item?.name
            tvTypeSelectHintName.visibility = if (helper.layoutPosition == 0) View.VISIBLE else View.GONE
            // Rows are recycled, so the previous group's child views are removed before this
            // group's children are added.
            layoutWorryType.removeAllViews()
            // Each bind puts a fresh list under the name, which drops views from an earlier bind.
            // Groups with an empty or null name get no entry. Two groups with the same name share
            // one key, and the later bind wins.
            item?.name?.let { name ->
                if (name.isNotEmpty()) itemGroupViews[name] = mutableListOf()
            }
            item?.children?.forEachIndexed { index, value ->
                val childView = mLayoutInflater.inflate(R.layout.jd_consultant_item_worry_type_pop_child, null)
                childView.tvTypeName.text = value.name
                item?.name?.let { itemGroupViews[it]?.add(childView) }
                layoutWorryType.addView(childView)
                // The starting look comes from the pending list, so the state survives a rebind
                // after notifyDataSetChanged.
                setItemSelectedState(childView, item?.tempSelectedValue?.contains(value) ?: false)
                // A tap on a selected child only deselects it, including the first child, so a
                // group can end up with nothing selected.
                childView.onClick {
                    item?.let { groupItem ->
                        if (groupItem.tempSelectedValue == null) {
                            groupItem.tempSelectedValue = mutableListOf()
                        }
                    }
                    if (item?.tempSelectedValue?.contains(value) == true) {
                        item.tempSelectedValue?.remove(value)
                        setItemSelectedState(childView, false)
                    } else {
                        // The first child excludes all others in its group
                        if (index == 0) {
                            item?.tempSelectedValue?.clear()
                            item?.name?.apply {
                                itemGroupViews[this]?.forEach { groupItemView ->
                                    setItemSelectedState(groupItemView, false)
                                }
                            }
                        } else {
                            item?.tempSelectedValue?.remove(item.children!![0])
                            item?.name?.let { groupName -> setItemSelectedState(itemGroupViews[groupName]?.get(0), false) }
                        }
                        item?.tempSelectedValue?.add(value)
                        setItemSelectedState(childView, true)
                    }
                }
            }
        }
    }

    // Views that are not a QMUILinearLayout are ignored. The color is set right away, and the skin
    // attribute is also registered so a skin change applies the matching color again.
    private fun setItemSelectedState(itemView: View?, state: Boolean) {
        if (itemView is QMUILinearLayout) {
            if (state) {
                itemView.setBackgroundColor(QMUIResHelper.getAttrColor(mContext, R.attr.jd_skin_consultant_filter_pop_item_bg_selected))
                itemView.tvTypeName?.setTextColor(
                    QMUIResHelper.getAttrColor(
                        mContext,
                        R.attr.jd_skin_consultant_filter_pop_item_text_selected
                    )
                )
                itemView.skin {
                    background(R.attr.jd_skin_consultant_filter_pop_item_bg_selected)
                }
                itemView.tvTypeName?.skin {
                    textColor(R.attr.jd_skin_consultant_filter_pop_item_text_selected)
                }
            } else {
                itemView.setBackgroundColor(QMUIResHelper.getAttrColor(mContext, R.attr.jd_skin_consultant_filter_pop_item_bg_normal))
                itemView.tvTypeName?.setTextColor(QMUIResHelper.getAttrColor(mContext, R.attr.jd_skin_consultant_filter_pop_item_text_normal))
                itemView.skin {
                    background(R.attr.jd_skin_consultant_filter_pop_item_bg_normal)
                }
                itemView.tvTypeName?.skin {
                    textColor(R.attr.jd_skin_consultant_filter_pop_item_text_normal)
                }
            }
        }
    }

    // Only the pending lists are cleared, so selectedValue keeps what was last confirmed. The
    // redraw makes every child show as unselected.
    fun resetSelectedInfo() {
        data.forEach {
            it?.tempSelectedValue?.clear()
        }
        notifyDataSetChanged()
    }

    fun confirmSelectedInfo() {
        data.forEach {
            // Assigns a copy of the pending list, so a later reset keeps it. A null pending list
            // clears the confirmed value.
            it?.selectedValue = it?.tempSelectedValue?.toMutableList()
        }
    }

}
