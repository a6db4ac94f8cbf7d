/*
 * Shows a consultant's question-and-answer list, collapsed to its first two entries, that can
 * expand to show all of them. setQAList hides the whole view for an empty list and adds a "more"
 * toggle only past two entries. The toggle flips isExpand, rebuilds the rows from the same list
 * and logs the click. createList redraws every row and sets the fade mask, the toggle text and the
 * arrow rotation from isExpand.
 */
package com.valneno.module.consult.detail.platform.view

import android.annotation.SuppressLint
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

/**
 * title: 个人主页 采访TA details
 */
class ConsultantQAView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {
    private val binding: ConsultViewConsultantQaBinding =
        ConsultViewConsultantQaBinding.inflate(LayoutInflater.from(context), this)

    //默认展示前2条
    private var isExpand = false //false ： 收起 true :展开

    @SuppressLint("SetTextI18n")
    fun setQAList(qaList: List<QAEntity>?, trackHelper: JDConsultTrackHelper) {
        // Null and empty lists both hide the view and return here, so the code below always has at
        // least one entry.
        if (qaList.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        val size = qaList.size
        if (size > 0) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
            return
        }
        //大于2条时 展示view more
        if (size > 2) {
            binding.layoutMoreQA.visibility = View.VISIBLE
            // The listener keeps this call's list and tracker; isExpand is not reset here, so a
            // new list keeps the current expanded state.
            binding.layoutMoreQA.onClick {
                // The flag flips before createList runs, so the rebuild draws the new state; the
                // click is then logged with type interview.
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
    }

    @SuppressLint("SetTextI18n")
    private fun createList(qaList: List<QAEntity>) {
        // Old rows are removed first; otherwise each toggle would append a second copy.
        binding.layoutQAList.removeAllViews()
        // For example, 5 entries give min(2, 5) = 2 rows when collapsed and 5 when expanded, and a
        // single entry gives 1 row either way.
        val count = if (isExpand) {
            qaList.size
        } else {
            Math.min(2, qaList.size)
        }
        for (index in 0 until count) {
            val qa = qaList[index]
            val itemBinding = ConsultItemConsultantQaBinding.inflate(LayoutInflater.from(context))
            itemBinding.tvConsultantDetailQ.text = qa.q
            itemBinding.tvConsultantDetailA.text = qa.a

            //item集合
            val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = 18.dp2px()
            binding.layoutQAList.addView(itemBinding.root, layoutParams)

        }

        //小于等于两个时不展示
        val showHeightMask = qaList.size > 2 && !isExpand
        binding.ivMaskQA.visibility = if (showHeightMask) View.VISIBLE else View.GONE
        //切换遮罩文案
        binding.tvMoreQA.text = if (isExpand) {
            context.getString(R.string.jd_common_expand_close)
        } else {
            context.getString(R.string.jd_common_expand_open)
        }
        // The arrow animates to 180° when expanded and back to 0° when collapsed.
        binding.ivMoreQA.animate().rotation(if (isExpand) 180f else 0f)
    }
}
