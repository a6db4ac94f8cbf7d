/*
 * A consult-room card that shows either a prompt to start an evaluation or, once report dimensions
 * exist, a one-row grid of at most three dimension results with the report date. setData picks
 * between the two layouts, builds the grid adapter on the first call and reuses it afterwards. The
 * listener setters attach callbacks to the inflated layouts. The report-detail callback is also
 * kept in a field that grid item clicks read when they fire.
 */
package com.valneno.module.consult.center.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDGridLayoutManager
import com.valneno.smileback.databinding.ViewConsultEvaluationReportCardHealthBinding
import com.valneno.smileback.databinding.ViewItemResultConsultEvaluationReportCardBinding
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlin.math.min

class EvaluationReportCardHealth constructor(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {
    /**
     * Passing this as parent puts the inflated views directly inside this layout, so the card
     * needs no extra addView.
     */
    private val binding = ViewConsultEvaluationReportCardHealthBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read lazily by the adapter's item-click lambda, so a listener set after setData still
     * receives grid clicks.
     */
    private var reportCardClick: ((View) -> Unit)? = null

    class EvaluationAdapter(data: List<JDConsultRoomData.TestingReportRespBean.Dimension>?) : BaseQuickAdapter<JDConsultRoomData.TestingReportRespBean.Dimension, BaseViewHolder>(R.layout.view_item_result_consult_evaluation_report_card, data) {
        override fun getItemCount(): Int {
            // Caps the rows shown: five dimensions display 3, two display 2.
            return min(data.size, 3)
        }

        override fun convert(helper: BaseViewHolder, item: JDConsultRoomData.TestingReportRespBean.Dimension?) {
            val binding = findOrCreateBinding(ViewItemResultConsultEvaluationReportCardBinding::class.java, helper.itemView)
            // Only the first row hides its divider, so lines appear between items only.
            binding.viewItemDivider.isVisible = helper.adapterPosition > 0
            binding.textItemResult.text = item?.scoreTitle
            binding.textItemName.text = item?.testingDescription
            // Both branches set a light-skin color and a skin attribute, so a recycled holder
            // never keeps the previous row's red or normal color.
            if (item?.mostSerious == true) {
                binding.textItemResult.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consult_center_text_red1_light))
                binding.textItemResult.skin {
                    textColor(R.attr.jd_skin_consult_center_text_red1)
                }
            } else {
                binding.textItemResult.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consult_center_text2_light))
                binding.textItemResult.skin {
                    textColor(R.attr.jd_skin_consult_center_text2)
                }
            }
        }
    }

    fun setData(data: JDConsultRoomData?) {
        val respBean = data?.testingReportRespBean
        // A null room, a null report or null or empty dimensions all fall back to the start card.
        if (respBean?.dimensions.isNullOrEmpty()) {
            binding.layoutStartCard.isVisible = true
            binding.layoutStartBtn.isVisible = true
            binding.layoutResultCard.isGone = true
        } else {
            binding.layoutStartCard.isGone = true
            binding.layoutStartBtn.isGone = true
            binding.layoutResultCard.isVisible = true
            if (!respBean?.dimensions.isNullOrEmpty()) {
                // The date comes from the first dimension's testingTime only.
                binding.textReportTime.text = DateUtils.mill2Date(respBean?.dimensions?.get(0)?.testingTime, "yyyy年MM月dd日")
            }
            // On repeat calls the existing adapter gets the new list and the span count follows
            // the capped item count, e.g. 2 dimensions become 2 columns, keeping everything on one
            // row.
            binding.rvResult.adapter.let {
                if (it is EvaluationAdapter) {
                    it.setNewData(respBean?.dimensions)
                    ((binding.rvResult.layoutManager) as? GridLayoutManager)?.run {
                        spanCount = it.itemCount
                    }
                } else {
                    val adapter = EvaluationAdapter(respBean?.dimensions)
                    adapter.setOnItemClickListener { _, view, _ ->
                        reportCardClick?.invoke(view)
                    }
                    binding.rvResult.adapter = adapter
                    // The first build sizes the grid columns to the adapter's capped count in the
                    // same way.
                    binding.rvResult.layoutManager = JDGridLayoutManager(context, adapter.itemCount)
                }
            }
        }
    }

    // 点击量表
    fun setOnSeeReportDetailClickListener(block: (View) -> Unit) {
        // The whole result card opens report details; grid items do the same through
        // reportCardClick.
        binding.layoutResultCard.onClick {
            block.invoke(it)
        }
        reportCardClick = block
    }

    // 未做测评  点击去测试
    fun setOnClickStartEvaluationListener(block: (View) -> Unit) {
        binding.layoutStartCard.onClick {
            block.invoke(it)
        }
    }

    fun setOnClickReportIntakeBtnListener4PageB(block: (View) -> Unit) {
        binding.layoutIntakeBtn.onClick { block.invoke(it) }
    }

    fun setOnClickAddCardListener4PageB(block: (View, Int) -> Unit) {
        // The Int tells the caller which card was tapped: 1 target, 2 consult, 3 resources.
        binding.layoutIntakeGetTarget.onClick { block.invoke(it, 1) }
        binding.layoutIntakeGetConsult.onClick { block.invoke(it, 2) }
        binding.layoutIntakeGetResources.onClick { block.invoke(it, 3) }
    }

    fun setOnClickUnderstandIntake4PageB(block: (View) -> Unit) {
        binding.layoutIntakeGetBtn.onClick { block.invoke(it) }
    }
}
