/*
 * Shows up to three counselors in a three-column grid backed by a BaseQuickAdapter. setData trims
 * the list, and the adapter binds each cell, styling position 0 differently from the rest.
 */
package com.valneno.module.consult.forest.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.plan.bean.JDIntakePlanData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL

class JDForestPlanDetailConsultantsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : RecyclerView(context, attributeSet) {

    private val mAdapter = Adapter()

    init {
        layoutManager = GridLayoutManager(context, 3)
        adapter = mAdapter
    }

    fun setData(consultants: List<JDIntakePlanData.Plan.Counselor>) {
        // A list of five is cut to its first three by subList, which is a view over the original
        // list. A list of three or fewer, including an empty one, is passed unchanged.
        mAdapter.setNewData(consultants.takeIf { it.size <= 3 } ?: consultants.subList(0, 3))
    }

    class Adapter : BaseQuickAdapter<JDIntakePlanData.Plan.Counselor, BaseViewHolder>(
        R.layout.forest_item_plan_detail_consultant
    ) {

        override fun convert(helper: BaseViewHolder, item: JDIntakePlanData.Plan.Counselor?) {
            val position = helper.adapterPosition
            // Alignment follows the adapter position: 0 aligns to the start, 1 centers, and any
            // later position aligns to the end. This matches the left, middle and right columns of
            // the grid.
            helper.getView<LinearLayout>(R.id.content_layout).gravity =
                if (position == 0) Gravity.START else (if (position == 1) Gravity.CENTER_HORIZONTAL else Gravity.END)

            // Position 0 gets the pink background and a visible recommend marker. Every other
            // position gets the gray background with the marker hidden. A null item leaves these
            // views untouched.
            item?.let {
                helper.getView<View>(R.id.background_layout).setBackgroundResource(
                    if (position == 0) R.drawable.intake_plan_consultant_pink else R.drawable.intake_plan_consultant_gray
                )
                helper.getView<ImageView>(R.id.image_view).setImageURL(
                    JDNetwork.getImageURL(it.thumbUrl),
                    placeholder = R.drawable.default_avatar
                )
                helper.getView<TextView>(R.id.text_view).text = it.realName
                helper.getView<View>(R.id.recommend_view).visibility =
                    if (position == 0) View.VISIBLE else View.GONE
            }
        }
    }

}
