/*
 * Shows a list of question-and-answer rows, collapsed to the first two, with a toggle row that
 * expands to all of them. setQAList hides the whole view for null or empty input, shows the toggle
 * only when there are more than two items, and renders through createList. The toggle's click
 * handler flips the shared isExpand flag, rebuilds the rows and records a "viewmore" click.
 * defaultShowOver reports whether the toggle is hidden.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.QAEntity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemConsultantQaBinding
import com.valneno.smileback.databinding.ConsultViewConsultantQaBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlin.math.min

class ConsultantQAView(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    private val binding = ConsultViewConsultantQaBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept across calls to setQAList and never reset there, so a new list set after expanding is
     * also shown expanded.
     */
    private var isExpand: Boolean = false

    fun setQAList(qaList: List<QAEntity>?, trackHelper: JDConsultTrackHelper) {
        if (qaList == null || qaList.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (qaList.isNotEmpty()) {
            visibility = View.VISIBLE
            if (qaList.size > 2) {
                binding.layoutMoreQA.visibility = View.VISIBLE
                // The handler captures this qaList, so each toggle rebuilds the rows from the list
                // given here.
                binding.layoutMoreQA.onClick {
                    isExpand = !isExpand
                    createList(qaList)
                    trackHelper.trackButtonClick("viewmore") {
                        put("type", "interview")
                    }
                }
            } else {
                binding.layoutMoreQA.visibility = View.GONE
            }
            createList(qaList)
        } else {
            visibility = View.GONE
        }
    }

    private fun createList(qaList: List<QAEntity>) {
        // Clearing first keeps rows from piling up, since every toggle calls this again.
        binding.layoutQAList.removeAllViews()
        // With five items, collapsed gives min(2, 5) = 2 rows and expanded gives 5; with one item,
        // min gives 1.
        val count = if (isExpand) {
            qaList.size
        } else {
            min(2, qaList.size)
        }
        for (i in 0 until count) {
            val qa = qaList[i]
            val itemBinding = ConsultItemConsultantQaBinding.inflate(LayoutInflater.from(context))
            itemBinding.tvConsultantDetailQ.text = qa.q
            itemBinding.tvConsultantDetailA.text = qa.a
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = 18.dp2px()
            binding.layoutQAList.addView(itemBinding.root, params)
        }
        // The mask shows only while items are hidden, meaning more than two items and collapsed.
        binding.ivMaskQA.visibility = if (qaList.size > 2 && !isExpand) View.VISIBLE else View.GONE
        binding.tvMoreQA.text = context.getString(if (isExpand) R.string.jd_common_expand_close else R.string.jd_common_expand_open)
        // The arrow turns to 180 degrees when expanded and back to 0 when collapsed.
        binding.ivMoreQA.animate().rotation(if (isExpand) 180f else 0f)
    }

    /**
     * After setQAList with two or fewer items the toggle is gone, so this returns true.
     */
    fun defaultShowOver() = binding.layoutMoreQA.visibility != View.VISIBLE

}
