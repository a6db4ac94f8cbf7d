/*
 * Binds filter values as selectable tags, showing each value's name and colouring it as selected
 * when `selectedValues` contains it (checked with `equals`). The first and last items get wider
 * outer margins than the rest. `selectedValues` is held by reference, so after a caller changes
 * it, the items must be rebound to show the new selection.
 */
package com.valneno.smileback.consult.main.find.view

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper

/**
 * 顾问标签适配器
 * @param data 默认的数据源
 * @param selectedValues 选中的FilterValue
 */
class JDConsultantTallyAdapter(
    data: MutableList<JDConsultFilterValue>?,
    val selectedValues: MutableList<JDConsultFilterValue>
) : BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(
    R.layout.jd_consultant_item_filter_tally,
    data
) {

    /**
     * Lazy, so `mContext` is read at first bind rather than during construction; 20dp is the outer
     * margin of the first and last items.
     */
    private val space20 by lazy { QMUIDisplayHelper.dp2px(mContext, 20) }
    private val space8 by lazy { QMUIDisplayHelper.dp2px(mContext, 8) }

    /**
     * Runs on every bind, including views reused from other positions, so each margin and colour
     * is set in every case and nothing stale is kept.
     */
    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        helper.apply {
            itemView.findViewById<AppCompatTextView>(R.id.tvTallyName).text = item?.name

            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                if (layoutPosition == 0) {
                    // With three items, position 0 gets start 20dp and end 0, position 1 gets 8dp
                    // and 0, and position 2 gets 8dp and 20dp; a single item gets 20dp on both
                    // sides.
                    lp.marginStart = space20
                } else {
                    lp.marginStart = space8
                }
                // Compares against the size of the adapter's own data list, so the last item is
                // judged by that list and not by `selectedValues`.
                if (layoutPosition == data.size - 1) {
                    lp.marginEnd = space20
                } else {
                    lp.marginEnd = 0
                }
            }

            // A null item is always drawn in the normal style.
            if (item != null && selectedValues.contains(item)) {
                itemView.findViewById<QMUILinearLayout>(R.id.layoutTally).setBackgroundColor(
                    QMUIResHelper.getAttrColor(
                        mContext, R.attr.jd_skin_consultant_filter_tally_bg_selected
                    )
                )
                itemView.findViewById<AppCompatTextView>(R.id.tvTallyName).setTextColor(
                    QMUIResHelper.getAttrColor(
                        mContext, R.attr.jd_skin_consultant_filter_tally_text_selected
                    )
                )
                // The skin block records the same attributes so the view is repainted when the
                // skin changes, while the direct colour calls above apply the current skin's value
                // at once.
                itemView.findViewById<QMUILinearLayout>(R.id.layoutTally).skin {
                    background(R.attr.jd_skin_consultant_filter_tally_bg_selected)
                }
                itemView.findViewById<AppCompatTextView>(R.id.tvTallyName).skin {
                    textColor(R.attr.jd_skin_consultant_filter_tally_text_selected)
                }
            } else {
                itemView.findViewById<QMUILinearLayout>(R.id.layoutTally).setBackgroundColor(
                    QMUIResHelper.getAttrColor(
                        mContext, R.attr.jd_skin_consultant_filter_tally_bg_normal
                    )
                )
                itemView.findViewById<AppCompatTextView>(R.id.tvTallyName).setTextColor(
                    QMUIResHelper.getAttrColor(
                        mContext, R.attr.jd_skin_consultant_filter_tally_text_normal
                    )
                )
                itemView.findViewById<QMUILinearLayout>(R.id.layoutTally).skin {
                    background(R.attr.jd_skin_consultant_filter_tally_bg_normal)
                }
                itemView.findViewById<AppCompatTextView>(R.id.tvTallyName).skin {
                    textColor(R.attr.jd_skin_consultant_filter_tally_text_normal)
                }
            }
        }
    }
}
