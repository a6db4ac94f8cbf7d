/*
 * Shows one filter group, a JDConsultFilterValue, as a title plus a float layout of tappable
 * chips, one per child value. setData copies the committed selectedValue into tempSelectedValue,
 * the working selection, and builds the chips. Taps change only tempSelectedValue, and the object
 * passed in is edited directly, so the caller sees the changes. setItemSelectedState draws each
 * chip's state, and resetSelectedInfo clears the working selection.
 */
package com.valneno.module.consult.center.consultants.filterPop.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout

class JDConsultantWorryTypeItemView constructor(context: Context, attributes: AttributeSet? = null) : QMUIConstraintLayout(context, attributes) {

    /**
     * Kept so that resetSelectedInfo can clear the same working list that the click handlers edit.
     */
    private var item: JDConsultFilterValue? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_consultant_item_worry_type_pop, this)
    }

    fun setData(item: JDConsultFilterValue?) {
        this.item = item
        // Makes sure a working list exists, then fills it from selectedValue, so chips start from
        // the committed choice. For example, selectedValue [A] gives tempSelectedValue [A], and
        // only A's chip starts selected.
        if (this.item?.tempSelectedValue == null) {
            this.item?.tempSelectedValue = arrayListOf()
        }
        this.item?.tempSelectedValue?.clear()
        this.item?.selectedValue?.let {
            this.item?.tempSelectedValue?.addAll(it)
        }
        findViewById<AppCompatTextView>(R.id.tvTypeGroupName).setText(item?.name)

        item?.children?.forEachIndexed { index, itemInChildren ->
            val childItemView = LayoutInflater.from(context)
                .inflate(R.layout.jd_consultant_item_worry_type_pop_child, null)
            childItemView.findViewById<AppCompatTextView>(R.id.tvTypeName).text = itemInChildren.name
            // Chips are added in children order, and the click handler treats the first chip in
            // layoutWorryType as children[0].
            findViewById<QMUIFloatLayout>(R.id.layoutWorryType).addView(childItemView)
            // The starting state comes from whether this child is in the working list, checked
            // with contains.
            setItemSelectedState(
                childItemView,
                this.item?.tempSelectedValue?.contains(itemInChildren) == true
            )

            // A tap on a selected chip removes it. Otherwise, index 0 clears every selection, and
            // any other index drops children[0]. For example, with [children[0]], a tap on index 2
            // gives [children[2]], and a tap on index 0 then gives [children[0]].
            childItemView.onClick {
                if (item.tempSelectedValue == null) {
                    item.tempSelectedValue = arrayListOf()
                }
                if (item.tempSelectedValue?.contains(itemInChildren) == true) {
                    //如果当前itemInChildren被点击，并且当前itemInChildren已经被选中了
                    item.tempSelectedValue?.remove(itemInChildren)
                    setItemSelectedState(childItemView, false)
                } else {
                    if (index == 0) {
                        // 如果当前itemInChildren是"全部“类型，那么需要清空其他被选中的item
                        item.tempSelectedValue?.clear()
                        this@JDConsultantWorryTypeItemView.findViewById<QMUIFloatLayout>(R.id.layoutWorryType).children.forEach {
                            setItemSelectedState(it, false)
                        }
                    } else {
                        //触发去掉第一个`全部`的选中状态
                        item.tempSelectedValue?.remove(item.children!![0])
                        setItemSelectedState(
                            this@JDConsultantWorryTypeItemView.findViewById<QMUIFloatLayout>(R.id.layoutWorryType).children.firstOrNull(),
                            false
                        )
                    }
                    item.tempSelectedValue?.add(itemInChildren)
                    setItemSelectedState(childItemView, true)
                }
            }
        }
    }

    //设置子item的样式
    private fun setItemSelectedState(itemView: View?, selected: Boolean) {
        // Views that are not QMUILinearLayout are skipped, and so is the null that firstOrNull
        // returns for an empty layout.
        if (itemView !is QMUILinearLayout) {
            return
        }
        if (selected) {
            // The colours are set directly so that the change shows at once.
            itemView.setBackgroundColor(
                QMUIResHelper.getAttrColor(
                    context,
                    R.attr.jd_skin_consultant_filter_pop_item_bg_selected
                )
            )
            itemView.findViewById<AppCompatTextView>(R.id.tvTypeName)
                ?.setTextColor(
                    QMUIResHelper.getAttrColor(
                        context,
                        R.attr.jd_skin_consultant_filter_pop_item_text_selected
                    )
                )
            // Registers the skin attributes too, so that a skin switch paints the chip in this
            // state.
            itemView.skin {
                background(R.attr.jd_skin_consultant_filter_pop_item_bg_selected)
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvTypeName)?.skin {
                textColor(R.attr.jd_skin_consultant_filter_pop_item_text_selected)
            }
        } else {
            itemView.setBackgroundColor(
                QMUIResHelper.getAttrColor(
                    context,
                    R.attr.jd_skin_consultant_filter_pop_item_bg_normal
                )
            )
            itemView.findViewById<AppCompatTextView>(R.id.tvTypeName)
                ?.setTextColor(
                    QMUIResHelper.getAttrColor(
                        context,
                        R.attr.jd_skin_consultant_filter_pop_item_text_normal
                    )
                )
            itemView.skin {
                background(R.attr.jd_skin_consultant_filter_pop_item_bg_normal)
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvTypeName)?.skin {
                textColor(R.attr.jd_skin_consultant_filter_pop_item_text_normal)
            }

        }
    }

    /**
     * Clears only the working selection, not selectedValue, and paints every chip as unselected.
     */
    fun resetSelectedInfo() {
        item?.tempSelectedValue?.clear()
        findViewById<QMUIFloatLayout>(R.id.layoutWorryType).children.forEach {
            setItemSelectedState(it, false)
        }
    }
}
