/*
 * Shows a horizontal list of sub-dimension entries from a test result, using the first dimension's
 * second_dimensions as the adapter data.
 */
package com.valneno.module.testing.scale.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.valneno.module.testing.scale.adapter.JDTestScaleHorizontalAdapter
import com.valneno.module.testing.scale.bean.JDTestResultData
import com.valneno.smileback.R
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlinx.android.synthetic.main.jd_test_scale_horizontal_view.view.*

class JDTestScaleHorizontalView(
    context: Context , attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_test_scale_horizontal_view, this)
    }

    fun setData(data: JDTestResultData) {
        // Each call creates and binds a new adapter, which replaces any adapter the list already
        // had.
        val adapter = JDTestScaleHorizontalAdapter()
        adapter.bindToRecyclerView(rvScaleHorizontal)

        data.result?.run {
            if (dimensions != null) {
                // Only the first dimension's second_dimensions are shown. An empty list throws
                // IndexOutOfBoundsException.
                val second = dimensions!![0]
                // If second_dimensions is null, the new adapter stays empty.
                second.second_dimensions?.run {
                    adapter.setNewData(this)
                }
            }
        }
    }
}
