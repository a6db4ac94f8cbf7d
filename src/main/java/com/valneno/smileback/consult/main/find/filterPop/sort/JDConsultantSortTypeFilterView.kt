/*
 * Builds the sort-order panel of a filter popup: it inflates a layout, fills its list with four
 * fixed sort options through OtherFilterAdapter, and reports each tap through onSelectedCallback.
 * The adapter bolds and colors the row whose id matches the initial selection, falling back to the
 * first option when none is passed. The popup height is left to wrap its content.
 */
package com.valneno.smileback.consult.main.find.filterPop.sort

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.main.find.filterPop.IFilterPopView
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDConsultantSortTypeFilterView(
    context: Context,
    val defaultSelected: JDConsultantSortTypeFilterEntity?,
    val onSelectedCallback: (JDConsultantSortTypeFilterEntity?) -> Unit
) : QMUIConstraintLayout(context), IFilterPopView {

    /**
     * The tap handler indexes this list by adapter position, so this order decides which entry is
     * reported, and entry 0 is the one reported as null.
     */
    private val filters = listOf(
        JDConsultantSortTypeFilterEntity(0, "综合排序", "0"),
        JDConsultantSortTypeFilterEntity(1, "价格从低到高", "1"),
        JDConsultantSortTypeFilterEntity(2, "价格从高到低", "2"),
        JDConsultantSortTypeFilterEntity(3, "咨询经验时长优先", "3")
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_consult_filter_other_pop, this)
        // With no defaultSelected, the first option (id 0) is highlighted; firstOrNull gives null
        // only if the list is empty.
        findViewById<RecyclerView>(R.id.rvOtherFilter).adapter = OtherFilterAdapter(filters, defaultSelected ?: filters.firstOrNull()).apply {
            setOnItemClickListener { _, _, position ->
                // The first entry is the default order and is reported as no selection
                if (position > 0) {
                    onSelectedCallback(filters[position])
                } else {
                    onSelectedCallback(null)
                }
            }
        }
    }

    /**
     * maxHeight is ignored and WRAP_CONTENT is returned, so the popup sizes itself to the rows.
     */
    override fun getPopHeight(maxHeight: Int): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    class OtherFilterAdapter(
        data: List<JDConsultantSortTypeFilterEntity>,
        val defaultSelected: JDConsultantSortTypeFilterEntity?
    ) : BaseQuickAdapter<JDConsultantSortTypeFilterEntity, BaseViewHolder>(R.layout.jd_consult_item_other_filter, data) {

        /**
         * A null item leaves the text null and, because null never equals an id, draws the row
         * unselected.
         */
        override fun convert(helper: BaseViewHolder, item: JDConsultantSortTypeFilterEntity?) {
            helper.getView<AppCompatTextView>(R.id.tvFilterName)?.let { tvFilterName ->
                tvFilterName.text = item?.show
                // Matching is by id rather than by reference, so any entity with the same id as a
                // list entry highlights that row.
                if (defaultSelected != null && defaultSelected.id == item?.id) {
                    tvFilterName.setTypeface(Typeface.DEFAULT_BOLD)
                    tvFilterName.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consultant_text_selected_light))
                    // The color resource applies now, while the skin binding lets QMUI repaint the
                    // text when the skin changes.
                    tvFilterName.skin {
                        textColor(R.attr.jd_skin_consultant_text_selected)
                    }
                } else {
                    tvFilterName.setTypeface(Typeface.DEFAULT)
                    tvFilterName.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consultant_text_normal_light))
                    tvFilterName.skin {
                        textColor(R.attr.jd_skin_consultant_text_normal)
                    }
                }
            }
        }
    }
}
