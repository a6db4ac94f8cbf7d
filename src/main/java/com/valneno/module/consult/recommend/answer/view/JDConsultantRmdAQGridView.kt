/*
 * Shows one question of a questionnaire as a three-column grid of answer options, with options
 * from different groups separated by full-width spacer rows. onNewData fills the question header
 * and bottom bar, flattens the option groups into one list and installs a fresh Adapter. Each
 * option keeps a parent link to its group, and the group's checkedOptions list holds the selection
 * state that both cell binding and the next-button check read. A tap toggles the option in that
 * list, rebinds the cell and re-evaluates the next button against mData, which is inherited from
 * IAQView.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.valneno.module.consult.recommend.answer.model.JDAnswerOptionItem
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewRmdAnswerGridBinding
import com.valneno.smileback.databinding.ConsultViewRmdItemAnswerGridBinding
import com.valneno.smileback.databinding.ConsultViewRmdItemAnswerGridSpaceBinding
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantRmdAQGridView(
    context: Context,
    attributeSet: AttributeSet? = null
) : IAQView(context, attributeSet) {

    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    private val binding = ConsultViewRmdAnswerGridBinding.inflate(LayoutInflater.from(context), this).apply {
        rvAnswerGrid.layoutManager = GridLayoutManager(context, 3).apply {
            // Spacer items span the whole row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Spacer items (type 1) take all three columns, so each group after the first
                    // starts on a new row. For groups of 2 and 3 options, positions 0–1 are
                    // options, 2 is the spacer and 3–5 fill the next row. Before an adapter is
                    // set, or if the cast fails, every position spans 1.
                    return if ((rvAnswerGrid.adapter as? Adapter)?.getItemViewType(position) == 1) 3 else 1
                }
            }
        }
    }

    override val bottomView: JDConsultantAQBottomView
        get() = binding.bottomView

    /**
     * The position is zero-based, so it is shown as position + 1 of total.
     */
    override fun onNewData(data: QuestionAnswerVo, position: Int, total: Int) {
        binding.questionView
            .setQuestionNum(position + 1, total)
            .setQuestionText(data.question)
            .setQuestionTips(data.questionTips)
            .setQuestionHint(if (data.questionType == "groupMultiple") context.getString(R.string.common_multiple2) else null)
        binding.bottomView.setHeartwarmingTips(data.heartwarmingTips, data.picture)
        if (!data.answerOptions.isNullOrEmpty()) {
            val list = mutableListOf<JDAnswerOptionItem>()
            data.answerOptions?.forEachIndexed { index, group ->
                if (index > 0 && list.isNotEmpty()) {
                    list.add(JDAnswerOptionItem().apply {
                        type = 1
                    })
                }
                // The parent link lets onBind and the click handler find the group's
                // checkedOptions from a single option.
                group.options?.forEach { item -> item.parent = group }
                group.options?.run { list.addAll(this) }
            }
            binding.rvAnswerGrid.adapter = Adapter(list)
        }
        binding.bottomView
            .judgeNextBtnText(mPosition < mTotal - 1)
            .setPreBtnShow(position != 0)
        // This runs last so the next button reflects any selections already in the new data.
        setNextBtnStatus()
    }

    private fun setNextBtnStatus() {
        mData?.apply {
            // A required question (required == 1) needs at least one checked option in any group.
            // Otherwise the next button is always shown.
            if (required == 1) {
                var isValid = false
                answerOptions?.forEach { group ->
                    if (group.checkedOptions?.isNotEmpty() == true) {
                        isValid = true
                        return@forEach
                    }
                }
                binding.bottomView.setNextBtnShow(isValid)
            } else {
                binding.bottomView.setNextBtnShow(true)
            }
        } ?: run {
            binding.bottomView.setNextBtnShow(true)
        }
    }

    inner class Adapter(data: List<JDAnswerOptionItem>) : BaseMultiItemAdapter<JDAnswerOptionItem>(data) {
        init {
            // The view type comes from each item's type field: 0 for an option cell and 1 for a
            // spacer.
            onItemViewType { position, list ->
                list[position].type
            }
            //类型
            addItemType(0, DefaultHolder::class.java, object : OnMultiItemAdapterListener<JDAnswerOptionItem, DefaultHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): DefaultHolder {
                    return DefaultHolder(ConsultViewRmdItemAnswerGridBinding.inflate(LayoutInflater.from(context), parent, false))
                }

                override fun onBind(holder: DefaultHolder, position: Int, item: JDAnswerOptionItem?) {
                    item?.let { data ->
                        holder.binding.apply {
                            tvValue.text = data.title
                            // An option counts as selected only while it is in its group's
                            // checkedOptions. An option without a parent is never selected.
                            val selected = data.parent?.checkedOptions?.contains(data) ?: false
                            ivSelectedTag.visibility = if (selected) View.VISIBLE else View.GONE
                            tvValue.apply {
                                if (selected) {
                                    setTextColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_text_selected))
                                    // The colour is applied immediately and also registered with
                                    // the skin, so it follows later skin changes.
                                    skin { textColor(R.attr.jd_skin_consultant_text_selected) }
                                } else {
                                    setTextColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_filter_pop_item_text_normal))
                                    skin { textColor(R.attr.jd_skin_consultant_filter_pop_item_text_normal) }
                                }
                            }
                            borderBox.apply {
                                if (selected) {
                                    setBorderColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_text_selected))
                                    skin { border(R.attr.jd_skin_consultant_text_selected) }
                                } else {
                                    setBorderColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_small_hint))
                                    skin { border(R.attr.jd_skin_consultant_small_hint) }
                                }
                            }
                            // Tapping creates the group's list holding this option if it is null,
                            // removes the option if it is present, or adds it otherwise. Nothing
                            // limits how many options a group may hold.
                            root.onClick {
                                data.parent?.apply {
                                    if (checkedOptions == null) {
                                        checkedOptions = mutableListOf()
                                        checkedOptions?.add(data)
                                    } else if (checkedOptions?.contains(data) == true) {
                                        checkedOptions?.remove(data)
                                    } else {
                                        checkedOptions?.add(data)
                                    }
                                }
                                // Only this cell is rebound, and then the next button is
                                // re-checked against the updated selection.
                                notifyItemChanged(holder.layoutPosition)
                                setNextBtnStatus()
                            }
                        }
                    }
                }
            })

            addItemType(1, SpaceHolder::class.java, object : OnMultiItemAdapterListener<JDAnswerOptionItem, SpaceHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SpaceHolder {
                    return SpaceHolder(ConsultViewRmdItemAnswerGridSpaceBinding.inflate(LayoutInflater.from(context), parent, false))
                }

                // Spacers only occupy a full row and have nothing to bind.
                override fun onBind(holder: SpaceHolder, position: Int, item: JDAnswerOptionItem?) {
                }
            })
        }
    }

    class DefaultHolder(val binding: ConsultViewRmdItemAnswerGridBinding) : RecyclerView.ViewHolder(binding.root)

    class SpaceHolder(binding: ConsultViewRmdItemAnswerGridSpaceBinding) : RecyclerView.ViewHolder(binding.root)
}
