/*
 * Shows up to three counselors in one row of a three-column grid; the plan card uses it for type
 * "1". setData trims the list and hands it to the adapter. The adapter's convert aligns each cell
 * by its position, and the first cell gets a different background and a visible recommend view.
 */
package com.valneno.module.consult.intake.plan.view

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

/**
 * 咨询空间 - 新 - 推荐咨询师卡片
 */
class JDIntakePlanDetailConsultantsView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * Each grid view owns one adapter, which is created with the view and attached in init.
     */
    private val mAdapter = Adapter()

    init {
        // Three spans match the three-item cap in setData, so all shown items fit in one row.
        layoutManager = GridLayoutManager(context, 3)
        adapter = mAdapter
    }

    fun setData(consultants: List<JDIntakePlanData.Plan.Counselor>) {
        // subList gives a view of the caller's list rather than a copy. For example, five
        // counselors show only indices 0 to 2.
        mAdapter.setNewData(if (consultants.size > 3) consultants.subList(0, 3) else consultants)
    }

    class Adapter: BaseQuickAdapter<JDIntakePlanData.Plan.Counselor, BaseViewHolder>(R.layout.intake_plan_item_detail_consultant) {

        override fun convert(helper: BaseViewHolder, item: JDIntakePlanData.Plan.Counselor?) {

            // adapterPosition decides both the alignment and the highlight: 0 aligns to the start,
            // 1 centres and 2 aligns to the end, spreading the cells across the row.
            val position = helper.adapterPosition

            // Gravity is set even for a null item, because it depends only on position.
            helper.getView<LinearLayout>(com.open.qskit.im.R.id.content_layout).gravity = when(position) {
                0 -> Gravity.START
                1 -> Gravity.CENTER_HORIZONTAL
                else -> Gravity.END
            }

            if (item != null) {
                // Background and recommend visibility are set in both cases, because recycled
                // holders would otherwise keep values from an earlier position.
                val bgResId = if (position == 0) R.drawable.intake_plan_consultant_pink else R.drawable.intake_plan_consultant_gray
                helper.getView<View>(R.id.background_layout).setBackgroundResource(bgResId)

                helper.getView<ImageView>(com.valneno.module.R.id.image_view)
                    .setImageURL(JDNetwork.getImageURL(item.thumbUrl), placeholder = R.drawable.default_avatar)

                helper.getView<TextView>(R.id.text_view).text = item.realName

                helper.getView<View>(R.id.recommend_view).visibility = if (position == 0) View.VISIBLE else View.GONE
            }

        }

    }
}
