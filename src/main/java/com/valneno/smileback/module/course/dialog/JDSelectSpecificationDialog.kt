/*
 * Bottom sheet where the user picks a course specification before paying through
 * JDCourseDetailActivity. It fills in the title and a price range, lists the specifications in a
 * JDSpecificationAdapter, and preselects one when it is the only item in stock. Tapping an item
 * selects it unless its stock is zero. The pay button passes the selected specification to the
 * activity, or asks the user to choose one when none is selected.
 */
package com.valneno.smileback.module.course.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.module.course.JDCourseDetailActivity
import com.valneno.smileback.module.course.adapter.JDSpecificationAdapter
import com.valneno.smileback.module.course.model.JDCourseBaseInfo
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDSelectSpecificationDialog(context: JDCourseDetailActivity, info: JDCourseBaseInfo) :
    QMUIBottomSheet(
        context
    ) {

    /**
     * The chosen specification, which stays null until selectItem runs; the pay button depends on
     * it.
     */
    private var specification: JDCourseBaseInfo.Specification? = null
    private var adapter = JDSpecificationAdapter()

    init {
        rootView.background = null
        addContentView(R.layout.jd_course_dialog_select_specification)
        findViewById<ImageView>(R.id.close_view)!!.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.title_view)!!.text = info.course_info?.title
        findViewById<TextView>(R.id.price_view)!!.text = StringBuilder().apply {
            append(FormatUtil.formatPrice(info.product_info?.price ?: 0))
            // A nonzero last_price turns the text into a range. For example, price 100 and
            // last_price 200 give the formatted 100, a dash, then the formatted 200.
            if ((info.product_info?.last_price ?: 0) != 0) {
                append("-")
                append(FormatUtil.formatPrice(info.product_info?.last_price ?: 0))
            }
        }
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view))
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            // Sold-out items only show a toast and are never selected.
            if ((item).stock_count == 0) {
                UIUtils.makeToast(context, R.string.jd_course_sell_out)
            } else {
                selectItem(position)
            }
        }
        val list = info.product_info?.specifications
        adapter.setNewData(list)
        // Preselects an item only when findSelectPosition found exactly one item in stock.
        findSelectPosition(list).takeIf { it != -1 }?.let {
            selectItem(it)
        }
        findViewById<QMUIRoundButton>(R.id.to_pay_view)!!.setOnClickListener {
            // With nothing selected, the sheet stays open and only a toast is shown.
            specification?.let {
                dismiss()
                context.pay(info, it)
            } ?: run {
                UIUtils.makeToast(context, R.string.jd_course_tip_select_specification)
            }
        }
    }

    private fun selectItem(position: Int) {
        adapter.selectItem = position
        specification = adapter.getItem(position)
        // Replaces the price range with the single price of the chosen specification.
        findViewById<TextView>(R.id.price_view)!!.text =
            FormatUtil.formatPrice(specification?.price ?: 0)
    }

    // Returns the position of the only in-stock specification, or -1 if there is none or more than one
    private fun findSelectPosition(list: List<JDCourseBaseInfo.Specification>?): Int {
        var position = -1
        list?.forEachIndexed { index, it ->
            if (it.stock_count != 0) {
                position = if (position == -1) {
                    index
                } else {
                    // This returns from findSelectPosition itself, not just from the lambda. Stock
                    // counts [3, 5] return -1 at index 1, while [0, 5, 0] give 1.
                    return -1
                }
            }
        }
        return position
    }
}
