/*
 * Binds each flash-sale section: the header text comes from the section status, and a nested
 * vertical RecyclerView gets a new JDCourseFlashListAdapter built with that status and filled with
 * the section's courses. Only statuses 0 and 2 set the header, and only status 0 sets the divider
 * line.
 */
package com.valneno.module.course.flash.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.flash.model.JDCourseFlashListData
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDCourseFlashSaleAdapter : BaseQuickAdapter<JDCourseFlashListData, BaseViewHolder>(R.layout.jd_course_flash_sale_page_list) {

    /**
     * Holds only the inner adapter of the most recently bound section and is overwritten on each
     * bind.
     */
    var adapter: JDCourseFlashListAdapter? = null

    override fun convert(helper: BaseViewHolder, item: JDCourseFlashListData?) {
        if (item == null) return

        val itemView = helper.itemView
        // The header label is shown only when the section has at least one course. Null and empty
        // lists both hide it.
        val isNotEmpty = item.courses.isNullOrEmpty().not()

        when (item.status) {
            2 -> {
                itemView.findViewById<AppCompatTextView>(R.id.textFlashType)
                        .setText(mContext.getString(R.string.jd_course_flash_sale_status_not_start))
                itemView.findViewById<AppCompatTextView>(R.id.textFlashType).visibility =
                        if (isNotEmpty) View.VISIBLE else View.GONE
            }

            0 -> {
                itemView.findViewById<AppCompatTextView>(R.id.textFlashType)
                        .setText(mContext.getString(R.string.jd_course_flash_sale_status_selling))
                itemView.findViewById<AppCompatTextView>(R.id.textFlashType).visibility =
                        if (isNotEmpty) View.VISIBLE else View.GONE
                // The divider shows only when the outer list has more than one section and this
                // one has courses. For example, two sections with courses give VISIBLE, and a
                // single section gives GONE.
                itemView.findViewById<QMUILinearLayout>(R.id.layoutFlashLine).visibility =
                        if (mData.size > 1 && isNotEmpty) View.VISIBLE else View.GONE
            }
        }

        itemView.findViewById<RecyclerView>(R.id.rvFlashItem).run {
            layoutManager = JDLinearLayoutManager.verticalInstance(mContext)
            // A new inner adapter and layout manager are created on every bind, so a recycled
            // holder never keeps the previous section's adapter.
            val flashListAdapter = JDCourseFlashListAdapter(item.status)
            flashListAdapter.bindToRecyclerView(this)
            this@JDCourseFlashSaleAdapter.adapter = flashListAdapter
        }
        // The non-null assertion holds because the field was assigned in the block just above.
        adapter!!.setNewData(item.courses)
    }
}
