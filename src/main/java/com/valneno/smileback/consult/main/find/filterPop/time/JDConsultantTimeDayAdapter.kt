/*
 * Shows date filter values as day cells and lets the user toggle which days are selected. The
 * chosen values live in selectedInfo, which convert's click handler and resetChoiceInfo both
 * change and then follow with a notify call, so each cell is rebound and picks its colors from
 * whether it is in the set. Callers read the chosen days from selectedInfo, and resetChoiceInfo
 * sets the selection from outside, for example to restore an earlier choice.
 */
package com.valneno.smileback.consult.main.find.filterPop.time

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.open.qskit.extension.onClick
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantTimeDayAdapter(
    data: MutableList<JDConsultFilterValue>?
) : BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(R.layout.jd_consultant_item_time_day, data) {
    /**
     * Membership is tested with contains, so it depends on JDConsultFilterValue equality. A click
     * adds a value only when it is absent, while resetChoiceInfo replaces the whole contents.
     */
    val selectedInfo by lazy { mutableListOf<JDConsultFilterValue>() }

    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        // value is a date split into year, month and day by "-"
        val date = item?.value?.split("-")
        // When date is non-null, item and its value are non-null too, which the later item!!
        // relies on. For a value with three parts, the second part gets 月 appended for tvMonth and
        // the third part fills tvDay.
        if (date != null && date.size == 3) {
            helper.getView<AppCompatTextView>(R.id.tvMonth).text = "${date[1]}月"
            helper.getView<AppCompatTextView>(R.id.tvDay).text = "${date[2]}"
            helper.getView<AppCompatTextView>(R.id.tvWeek).text = DateUtils.getWeek(item!!.value)
        } else {
            // Views are recycled, so without this clearing a value that does not split into three
            // parts would show the previous row's texts.
            helper.getView<AppCompatTextView>(R.id.tvMonth).text = null
            helper.getView<AppCompatTextView>(R.id.tvDay).text = null
            helper.getView<AppCompatTextView>(R.id.tvWeek).text = null
        }
        if (selectedInfo.contains(item)) {
            // The direct color gives the current skin's value at bind time, and the skin blocks
            // below register the same attributes so that a later skin change repaints the cell.
            helper.getView<QMUILinearLayout>(R.id.layoutData).setBackgroundColor(
                QMUIResHelper.getAttrColor(
                    mContext,
                    R.attr.jd_skin_consultant_filter_time_day_bg_selected
                )
            )
            helper.getView<AppCompatTextView>(R.id.tvDay)
                .setTextColor(
                    QMUIResHelper.getAttrColor(
                        mContext,
                        R.attr.jd_skin_consultant_filter_time_day_text_selected
                    )
                )
            helper.getView<AppCompatTextView>(R.id.tvWeek)
                .setTextColor(
                    QMUIResHelper.getAttrColor(
                        mContext,
                        R.attr.jd_skin_consultant_filter_time_day_text_selected
                    )
                )
            helper.getView<QMUILinearLayout>(R.id.layoutData).skin {
                background(R.attr.jd_skin_consultant_filter_time_day_bg_selected)
            }
            helper.getView<AppCompatTextView>(R.id.tvDay).skin {
                textColor(R.attr.jd_skin_consultant_filter_time_day_text_selected)
            }
            helper.getView<AppCompatTextView>(R.id.tvWeek).skin {
                textColor(R.attr.jd_skin_consultant_filter_time_day_text_selected)
            }
        } else {
            helper.getView<QMUILinearLayout>(R.id.layoutData).setBackgroundColor(
                QMUIResHelper.getAttrColor(
                    mContext,
                    R.attr.jd_skin_consultant_filter_time_day_bg_normal
                )
            )
            helper.getView<AppCompatTextView>(R.id.tvDay)
                .setTextColor(
                    QMUIResHelper.getAttrColor(
                        mContext,
                        R.attr.jd_skin_consultant_filter_time_day_text_normal
                    )
                )
            helper.getView<AppCompatTextView>(R.id.tvWeek)
                .setTextColor(
                    QMUIResHelper.getAttrColor(
                        mContext,
                        R.attr.jd_skin_consultant_filter_time_day_text_normal
                    )
                )
            helper.getView<QMUILinearLayout>(R.id.layoutData).skin {
                background(R.attr.jd_skin_consultant_filter_time_day_bg_normal)
            }
            helper.getView<AppCompatTextView>(R.id.tvDay).skin {
                textColor(R.attr.jd_skin_consultant_filter_time_day_text_normal)
            }
            helper.getView<AppCompatTextView>(R.id.tvWeek).skin {
                textColor(R.attr.jd_skin_consultant_filter_time_day_text_normal)
            }
        }
        // The listener is set again on every bind, so it always toggles this row's current item.
        // notifyItemChanged then re-runs convert for just this row.
        helper.itemView.onClick {
            item?.let {
                if (selectedInfo.contains(it)) {
                    selectedInfo.remove(it)
                } else {
                    selectedInfo.add(it)
                }
                notifyItemChanged(helper.layoutPosition)
            }
        }
    }

    /**
     * A null list leaves nothing selected. Every row is rebound because any cell may have changed
     * its selected state.
     */
    fun resetChoiceInfo(list: List<JDConsultFilterValue>?) {
        selectedInfo.clear()
        list?.let {
            selectedInfo.addAll(it)
        }
        notifyDataSetChanged()
    }

}
