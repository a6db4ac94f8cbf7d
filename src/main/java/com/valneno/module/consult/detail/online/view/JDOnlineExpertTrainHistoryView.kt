/*
 * Lists training history as a timeline in two groups, a long-term section and a short-term
 * section, and folds the list to a fixed height when it is too tall. setData rebuilds the content
 * container from the data. onMeasure then compares the tallest child with a 310dp limit and clamps
 * the height unless isExpandAll is set. Each measure pass reports through statusCallback whether
 * the content exceeds the limit and whether it is expanded, so a caller can offer an expand
 * control that sets isExpandAll.
 */
package com.valneno.module.consult.detail.online.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.bean.TrainingHistory
import com.valneno.smileback.databinding.JdOnlineExpertTrainHistoryViewBinding
import com.valneno.smileback.databinding.JdOnlineExpertTrainHistoryViewItemBinding
import com.valneno.smileback.databinding.JdOnlineExpertTrainHistoryViewSectionBinding
import com.open.qskit.extension.dp2px

/**
 * ## Description:训练经历
 */
class JDOnlineExpertTrainHistoryView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding =
        JdOnlineExpertTrainHistoryViewBinding.inflate(LayoutInflater.from(context), this)
    private val defaultMaxHeight = 310.dp2px()
    var isExpandAll = false
        set(value) {
            field = value
            // A new measure pass is needed because onMeasure is where the expanded state takes
            // effect.
            requestLayout()
        }
    var statusCallback: ((Boolean, Boolean) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // With no children there is nothing to fold, so the content is reported as short.
            statusCallback?.invoke(false, isExpandAll)
        } else {
            var maxHeight = 0
            for (view in children) {
                measureChild(view, widthMeasureSpec, heightMeasureSpec)
                if (view.measuredHeight > maxHeight) {
                    maxHeight = view.measuredHeight
                }
            }
            val isLongHeight = maxHeight > defaultMaxHeight

            // When the content is long and collapsed, the height is forced to exactly 310dp and
            // the rest is cut off; in every other case the parent's own height spec applies.
            if (isLongHeight && !isExpandAll) {
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(defaultMaxHeight, MeasureSpec.EXACTLY)
                )
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }

            // This runs on every measure pass, so it may fire several times for a single layout.
            statusCallback?.invoke(isLongHeight, isExpandAll)
        }
    }

    fun setData(data: JDConsultantDetailData?) {
        // Clears the previous rows so that repeated calls do not stack duplicate sections.
        binding.layoutTrainContent.removeAllViews()
        if (!data?.trainingHistory.isNullOrEmpty()) {
            data?.trainingHistory?.let {
                createGroupHistory(it, "长程培训")
            }
        }
        if (!data?.shortTermJob.isNullOrEmpty()) {
            data?.shortTermJob?.let {
                createGroupHistory(it, "短程培训")
            }
        }
    }

    private fun createGroupHistory(datas: List<TrainingHistory>, sectionTitle: String) {
        //Title
        val bindView = JdOnlineExpertTrainHistoryViewSectionBinding.inflate(
            LayoutInflater.from(context),
            binding.layoutTrainContent,
            true
        )
        bindView.tvSectionTitle.text = sectionTitle

        datas.forEachIndexed { index, data ->
            val bindItemView = JdOnlineExpertTrainHistoryViewItemBinding.inflate(
                LayoutInflater.from(context),
                binding.layoutTrainContent,
                true
            )
            // Connector lines are hidden above the first row and below the last one: with three
            // rows, row 0 has no top line and row 2 has no bottom line. INVISIBLE keeps their
            // space, so the rows stay aligned.
            bindItemView.ivLineTop.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE
            bindItemView.ivLineBottom.visibility =
                if (index == datas.size - 1) View.INVISIBLE else View.VISIBLE
            // The hat icon appears only for entries whose section is 1.
            bindItemView.ivHat.visibility = if (data.section == 1) View.VISIBLE else View.GONE
            bindItemView.tvTrainTime.text = data.date
            bindItemView.tvTrainDesc.text = data.description
        }
    }
}
