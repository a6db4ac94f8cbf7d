/*
 * Renders a recommendation question as a vertical check list; each row has a title, a check icon
 * and a divider. On each bind the holder sets the question title and reuses or creates a
 * ListAdapter over mData's answerOptions. It then recomputes the next-button state and binds the
 * slide tip. The adapter toggles isChecked on the shared AnswerOption objects and calls
 * judgeNextEnable after each click, so the button follows the checked state.
 */
package com.valneno.module.consult.recommend.answer.holder

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.recommend.answer.model.AnswerOption
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewRmdQaCheckListBinding
import com.valneno.smileback.databinding.ConsultViewRmdQaItemAnswerCheckBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder

/**
 * 多选
 */
class JDConsultantRecommendQAListMultipleHolder(context: Context) :
    JDConsultantRecommendQABaseHolder(context) {

    /**
     * Attached to itemBinding.container once, when the holder is built, because attachToParent is
     * true.
     */
    val binding: ConsultViewRmdQaCheckListBinding =
        ConsultViewRmdQaCheckListBinding.inflate(
            LayoutInflater.from(context),
            itemBinding.container,
            true
        )

    override fun onChildBind() {
        binding.questionView.setTitle(mData?.question, true, mData?.heartwarmingTips)
        // When the holder is bound again, an existing ListAdapter takes the new list through
        // submitList instead of being replaced.
        val adapter = binding.rvAnswerCheck.adapter
        if (adapter is ListAdapter) {
            adapter.submitList(mData?.answerOptions)
        } else {
            // The callback is judgeNextEnable itself, so it runs after every click, whether or not
            // the question is required.
            binding.rvAnswerCheck.adapter =
                ListAdapter(mData?.answerOptions, this::judgeNextEnable)
        }

        judgeNextEnable()

        // 显示滑动提示
        if (mData?.hideSlideTips != true) {
            itemBinding.slideTipView.bindRecyclerView(binding.rvAnswerCheck) {
                // Marks the data so later binds of this question do not attach the tip again.
                mData?.hideSlideTips = true
            }
        }
    }

    /**
     * For required == 1, Next is enabled only if at least one option is checked, so none checked
     * disables it. Any other value, null included, enables it.
     */
    private fun judgeNextEnable() {
        // 非必选时，直接可用
        if (mData?.required != 1) {
            setNextBtnEnable(true)
            return
        }
        // 必选时，判断是否有选中
        setNextBtnEnable(mData?.answerOptions?.find { it.isChecked } != null)
    }

    /**
     * 适配器
     */
    class ListAdapter(
        data: List<AnswerOption>?,
        val onChange: () -> Unit
    ) : BaseSingleTypeAdapter<AnswerOption, ConsultViewRmdQaItemAnswerCheckBinding>(data) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerCheckBinding
        ) {

            // The clicked option's first value chooses the mode for the whole list: null or empty
            // means single choice, where other checked rows are cleared, and anything else means
            // multiple choice.
            bindClick(holder) { _, data, position ->
                // 选中改变时需要刷新所有状态
                val optionValue = data.options?.getOrNull(0)?.value
                // 无选项值，为单选
                val isSingle = optionValue.isNullOrEmpty()
                items.forEachIndexed { index, answerOption ->
                    // 单选：点击的选中，没点击的全部取消
                    if (isSingle) {
                        if (index == position) {
                            // 点击 item
                            answerOption.isChecked = !answerOption.isChecked
                            notifyItemChanged(index)
                        } else {
                            // 没点击 item
                            if (answerOption.isChecked) {
                                answerOption.isChecked = false
                                notifyItemChanged(index)
                            }
                        }
                    } else {
                        // 多选
                        // 当前 item 已被选中，但是选中的值异常（本不该出现）
                        if (answerOption.isChecked) {
                            // In multiple choice, a checked row whose own first value is null or
                            // empty is unchecked and skipped, even when it is the row that was
                            // clicked.
                            val itemOptionValue = answerOption.options?.getOrNull(0)?.value
                            if (itemOptionValue.isNullOrEmpty()) {
                                answerOption.isChecked = false
                                notifyItemChanged(index)
                                return@forEachIndexed
                            }
                        }
                        // 正常
                        if (index == position) {
                            // 点击 item
                            answerOption.isChecked = !answerOption.isChecked
                            notifyItemChanged(index)

                        }
                    }
                }
                // Runs once per click, after every row's state has been updated.
                onChange()
            }
        }

        /**
         * Typeface, icon and divider are set in every case, so a recycled row keeps nothing from
         * its previous item; the last row, at position itemCount - 1, hides its divider.
         */
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerCheckBinding,
            data: AnswerOption,
            position: Int
        ) {
            binding.answerTitle.text = data.options?.getOrNull(0)?.title
            //选中状态
            if (data.isChecked) {
                // Checked rows get a bold title and the checked icon; setSkinSrc takes a light and
                // a dark drawable.
                binding.answerTitle.typeface = Typeface.DEFAULT_BOLD
                binding.answerCheck.setSkinSrc(
                    R.drawable.consult_rmd_item_checked_light,
                    R.drawable.consult_rmd_item_checked_dark,
                )
            } else {//未选中状态
                binding.answerTitle.typeface = Typeface.DEFAULT
                binding.answerCheck.setSkinSrc(
                    R.drawable.consult_rmd_item_check_light,
                    R.drawable.consult_rmd_item_check_dark,
                )
            }

            //分割线
            binding.answerDivider.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
        }
    }
}
