/*
 * Shows one recommendation question as a three-column grid of tappable answer options, backed by
 * the question and bottom views from IAQView. onNewData flattens the question's answer groups into
 * one adapter list, putting a full-width spacer item between groups and pointing each option at
 * its group through parent. Tapping an option toggles it in that group's checkedOptions, redraws
 * the cell and calls setNextBtnStatus. That method turns the next button on or off from those same
 * lists, so selection state lives in the data object rather than the views.
 */
package com.valneno.smileback.consult.main.recommend.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.main.recommend.answer.model.JDAnswerOptionItem
import com.valneno.smileback.consult.main.recommend.answer.model.QuestionAnswerVo
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIResHelper
import kotlinx.android.synthetic.main.consult_view_rmd_answer_grid.view.*
import kotlinx.android.synthetic.main.consult_view_rmd_item_answer_grid.view.*

class JDConsultantRmdAQGridView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : IAQView(context, attributeSet) {

    override fun getBottomView(): JDConsultantAQBottomView {
        return findViewById(R.id.bottomView)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_rmd_answer_grid, this)
        // Three columns; the lookup below gives spacer items the full width so each answer group
        // starts on a new row.
        rvAnswerGrid.layoutManager = GridLayoutManager(context, 3).apply {
            // Spacer items (type 1) take the whole row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val adapter = rvAnswerGrid.adapter
                    // Type 1 (spacer) spans all 3 columns. Before an Adapter is attached, every
                    // position gets one column.
                    return if (adapter is Adapter && adapter.getItemViewType(position) == 1) 3 else 1
                }
            }
        }
    }

    override fun onNewData(data: QuestionAnswerVo, position: Int, total: Int) {
        questionView.setQuestionNum(position + 1, total).setQuestionText(data.question)
            .setQuestionTips(data.questionTips).run {
                // Only the "groupMultiple" question type shows the multiple-choice hint; any other
                // type clears it.
                if (data.questionType == "groupMultiple") {
                    setQuestionHint(context.getString(R.string.common_multiple2))
                } else {
                    setQuestionHint(null)
                }
            }
        bottomView.setHeartwarmingTips(data.heartwarmingTips, data.picture)
        data.answerOptions?.takeIf { it.isNotEmpty() }?.let {
            val items = ArrayList<JDAnswerOptionItem>()
            for ((index, option) in it.withIndex()) {
                // A spacer goes in only once an earlier group has added items. For groups A (2
                // options) and B (3 options) the list is a1, a2, spacer, b1, b2, b3, so B wraps
                // onto its own row.
                if (index > 0 && items.isNotEmpty()) {
                    items.add(JDAnswerOptionItem().apply {
                        type = 1
                    })
                }
                val optionItems = option.options
                // The back-reference lets convert and the click handler reach the group's
                // checkedOptions from a single flat item.
                optionItems?.forEach { item ->
                    item.parent = option
                }
                if (optionItems != null) items.addAll(optionItems)
            }
            // A new adapter is built for every question, so nothing from the previous question's
            // list is kept.
            val adapter = Adapter(items)
            rvAnswerGrid.adapter = adapter
        }
        bottomView.judgeNextBtnText(mPosition < mTotal - 1).setPreBtnShow(position != 0)
        // Runs after the list is set up, so the next button reflects any options already checked
        // in the data.
        setNextBtnStatus()
    }

    // Re-run after every tap so the next button follows the current selection.
    fun setNextBtnStatus() {
        // For a required question (required == 1) the button is on only if at least one group has
        // a non-empty checkedOptions; otherwise it is always on.
        val isEnable = if (mData?.required == 1) {
            var isEnable0 = false
            mData?.answerOptions?.forEach {
                if (!it.checkedOptions.isNullOrEmpty()) {
                    isEnable0 = true
                    return@forEach
                }
            }
            isEnable0
        } else {
            true
        }
        bottomView.setNextBtnShow(isEnable)
    }

    // Option cells use view type 0 and spacers type 1, matching the span lookup in init.
    inner class Adapter(data: MutableList<JDAnswerOptionItem>) :
        BaseMultiItemQuickAdapter<JDAnswerOptionItem, BaseViewHolder>(data) {

        init {
            addItemType(0, R.layout.consult_view_rmd_item_answer_grid)
            addItemType(
                1,
                R.layout.consult_view_rmd_item_answer_grid_space
            )
        }

        override fun convert(helper: BaseViewHolder, item: JDAnswerOptionItem?) {
            item ?: return
            // Spacer items get no binding; their layout is only used for the row break.
            if (item.type == 0) {
                helper.itemView.run {
                    tvValue.text = item.title
                    val parent = item.parent
                    // An option counts as selected only if it has a parent and sits in that
                    // parent's checkedOptions list.
                    val isSelected = parent != null && parent.checkedOptions?.contains(item) == true
                    ivSelectedTag.visibility = if (isSelected) View.VISIBLE else View.GONE
                    tvValue.run {
                        if (isSelected) {
                            setTextColor(
                                QMUIResHelper.getAttrColor(
                                    mContext,
                                    R.attr.jd_skin_consultant_text_selected
                                )
                            )
                            // The colour is set now and also registered with the skin, so it
                            // follows a later skin change too.
                            skin {
                                textColor(R.attr.jd_skin_consultant_text_selected)
                            }
                        } else {
                            setTextColor(
                                QMUIResHelper.getAttrColor(
                                    mContext,
                                    R.attr.jd_skin_consultant_filter_pop_item_text_normal
                                )
                            )
                            skin {
                                textColor(R.attr.jd_skin_consultant_filter_pop_item_text_normal)
                            }
                        }
                    }
                    borderBox.run {
                        if (isSelected) {
                            setBorderColor(
                                QMUIResHelper.getAttrColor(
                                    mContext,
                                    R.attr.jd_skin_consultant_text_selected
                                )
                            )
                            skin {
                                border(R.attr.jd_skin_consultant_text_selected)
                            }
                        } else {
                            setBorderColor(
                                QMUIResHelper.getAttrColor(
                                    mContext,
                                    R.attr.jd_skin_consultant_small_hint
                                )
                            )
                            skin {
                                border(R.attr.jd_skin_consultant_small_hint)
                            }
                        }
                    }
                    // The tap toggles this option in its group. There is no limit on how many
                    // options a group may hold, and the list is created on the first pick.
                    onClick {
                        val answerOption = item.parent
                        val checkedOptions = answerOption?.checkedOptions
                        // When parent is null, every branch does nothing, yet the cell is still
                        // redrawn and the button status still rechecked.
                        if (checkedOptions == null) {
                            answerOption?.checkedOptions = arrayListOf()
                            answerOption?.checkedOptions?.add(item)
                        } else if (checkedOptions.contains(item)) {
                            answerOption?.checkedOptions?.remove(item)
                        } else {
                            answerOption?.checkedOptions?.add(item)
                        }
                        // Only this cell is redrawn; other cells keep their look until they are
                        // rebound.
                        this@Adapter.notifyItemChanged(helper.layoutPosition)
                        setNextBtnStatus()
                    }
                }
            }
        }
    }

}
