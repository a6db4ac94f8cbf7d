/*
 * Shows a consultation card with either an evaluation guide or a report of dimension results,
 * followed by a list of recommendation descriptions. setData picks guide or report by whether the
 * report has any dimensions, then always rebuilds the recommendation section. The report grid
 * keeps its EvaluationAdapter across calls and sets the span count to the adapter's item count, so
 * every shown result gets one column. The click setters only attach the host's callbacks to child
 * layouts.
 */
package com.valneno.module.consult.center.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDGridLayoutManager
import com.valneno.smileback.databinding.ViewConsultEvaluationReportCardBinding
import com.valneno.smileback.databinding.ViewItemResultConsultEvaluationReportCardBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlin.math.min

class EvaluationReportCard(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    private val binding = ViewConsultEvaluationReportCardBinding.inflate(LayoutInflater.from(context), this)


    fun setData(data: JDConsultRoomData?) {
        // Null data, a null report or an empty dimensions list all lead to the guide. For example,
        // null data shows the guide with empty title and description texts.
        if (data?.testingReportRespBean?.dimensions.isNullOrEmpty()) {
            binding.trackingGuide.isVisible = true
            binding.trackingReport.isVisible = false
            setGuideData(data?.testingGuide)
        } else {
            binding.trackingGuide.isVisible = false
            binding.trackingReport.isVisible = true
            setReportData(data?.testingReportRespBean)
        }
        // Runs in both branches, so recommendations refresh whether the guide or the report is
        // shown.
        setRecommendData(data?.centerTalkGuide)
    }

    fun setGuideData(data: JDConsultRoomData.TestingGuide?) {
        binding.guideTitle.text = data?.tname
        binding.guideDesc.text = data?.tdesc
    }

    private fun setReportData(data: JDConsultRoomData.TestingReportRespBean?) {
        binding.textReportName.text = "情绪测评报告"
        if (!data?.dimensions.isNullOrEmpty())
            // The report date comes only from the first dimension's testingTime. If the list is
            // empty, the earlier time text stays.
            binding.textReportTime.text = DateUtils.mill2Date(data?.dimensions?.get(0)?.testingTime, "yyyy-MM-dd")
        if (binding.rvResult.adapter is EvaluationAdapter) {
            val adapter = (binding.rvResult.adapter as EvaluationAdapter)
            adapter.setNewData(data?.dimensions)
            val layoutManager = binding.rvResult.layoutManager
            if (layoutManager != null && layoutManager is GridLayoutManager) {
                // Keeps one column per shown result. For example, 5 dimensions give itemCount 3,
                // so there are 3 columns.
                layoutManager.spanCount = adapter.itemCount
            }
        } else {
            val adapter = EvaluationAdapter(data?.dimensions)
            binding.rvResult.adapter = adapter
            // First call only: the span count is taken from the new adapter's capped item count.
            binding.rvResult.layoutManager = JDGridLayoutManager(context, adapter.itemCount)
        }
    }

    private fun setRecommendData(data: JDConsultRoomData.CenterTalkGuideVo?) {
        binding.recommendTextTop.text = data?.talkGuideBanner
        // Clearing first stops repeated setData calls from stacking old description views.
        binding.recommendTextBottom.removeAllViews()
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // All description views share this one params object, so each gets the same 20dp top
        // margin.
        params.topMargin = dp2px(20)
        data?.talkGuideDesc?.forEach {
            val desc = ConsultGuideDesc(context)
            desc.setData(it)
            binding.recommendTextBottom.addView(desc, params)
        }
    }

    fun setOnSeeReportDetailClickListener(block: (View) -> Unit) {
        binding.layoutReportDetail.onClick { v -> block(v) }
    }

    fun setOnSeeIntakeClick(onSeeIntake: (View) -> Unit) {
        binding.layoutToSee.onClick { v -> onSeeIntake(v) }
    }

    fun setOnClickStartEvaluationListener(block: (View) -> Unit) {
        binding.trackingGuide.onClick { block(it) }
    }

    /**
     * Returns the view so the host can work with it directly.
     */
    fun getRecommendIntakeView(): View = binding.intakeRmd

    class EvaluationAdapter(data: List<JDConsultRoomData.TestingReportRespBean.Dimension>?) :
        BaseQuickAdapter<JDConsultRoomData.TestingReportRespBean.Dimension, BaseViewHolder>(R.layout.view_item_result_consult_evaluation_report_card, data) {
        override fun getItemCount(): Int {
            // Caps the grid at three results. Any dimensions past the third are never bound.
            return min(data.size, 3)
        }

        override fun convert(helper: BaseViewHolder, item: JDConsultRoomData.TestingReportRespBean.Dimension?) {
            val binding = helper.itemView.findOrCreateBinding(ViewItemResultConsultEvaluationReportCardBinding::class.java)
            // Hides the divider for the first item, and also when the position is unknown (-1).
            binding.viewItemDivider.isGone = helper.adapterPosition <= 0
            binding.textItemResult.text = item?.scoreTitle
            binding.textItemName.text = item?.testingDescription
            // setTextColor applies the light colour at once, while skin registers the attribute so
            // QMUI skin changes recolour the text. Most serious results get red, all others get
            // the normal text colour.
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
}
