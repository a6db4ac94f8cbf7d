/*
 * Renders one recommended question as a checkable answer list and turns the next button on or off
 * to match the current selection. onChildBind fills the question header from mData, passes its
 * answerOptions to ListAdapter and checks the button state. ListAdapter sets isChecked directly on
 * the same AnswerOption objects and then calls judgeNextEnable, so the holder reads the state the
 * adapter writes. A slide hint is attached to the list until its callback sets hideSlideTips on
 * the data.
 */
package com.valneno.module.consult.recommend.answer.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.valneno.module.consult.recommend.answer.model.AnswerOption
import com.valneno.smileback.databinding.ConsultViewRmdQaCheckListBinding
import com.valneno.smileback.databinding.ConsultViewRmdQaItemAnswerListBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder

class JDConsultantRecommendQAListMultipleHolder2(context: Context) : JDConsultantRecommendQABaseHolder(context) {

    /**
     * The last argument is true, so the check list is added to the base holder's container as soon
     * as the holder is built.
     */
    val binding = ConsultViewRmdQaCheckListBinding.inflate(
        LayoutInflater.from(context), itemBinding.container as ViewGroup, true
    )

    override fun onChildBind() {
        binding.questionView.setTitle(
            mData?.question,
            true,
            mData?.heartwarmingTips
        )
        // On a later bind the existing adapter is kept and only given the new options; a new
        // adapter is made only the first time.
        val adapter = binding.rvAnswerCheck.adapter
        if (adapter is ListAdapter) {
            adapter.submitList(mData?.answerOptions)
        } else {
            binding.rvAnswerCheck.adapter =
                ListAdapter(mData?.answerOptions) {
                    judgeNextEnable()
                }
        }
        judgeNextEnable()
        // hideSlideTips: 左右滑动时是否显示左右警告
        if (mData?.hideSlideTips != true) {
            // After the callback sets hideSlideTips, later binds of the same data skip the hint.
            itemBinding.slideTipView.bindRecyclerView(binding.rvAnswerCheck) {
                mData?.hideSlideTips = true
            }
        }
    }


    private fun judgeNextEnable() {
        // When required is 1, at least one option must be checked; any other value always enables
        // the next button.
        if (mData?.required == 1) {
            setNextBtnEnable((mData?.answerOptions?.find { it.isChecked } != null))
        } else {
            setNextBtnEnable(true)
        }
    }

    class ListAdapter(
        data: List<AnswerOption>?,
        val onChange: () -> Unit
    ) : BaseSingleTypeAdapter<AnswerOption, ConsultViewRmdQaItemAnswerListBinding>(data) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerListBinding
        ) {
            bindClick(holder) { v, data, position ->
                val enableCheckMulti = data.options?.getOrNull(0)?.value.isNullOrEmpty()

                items.forEachIndexed { index, answerOption ->
                    if (enableCheckMulti) {
                        if (index == position) {
                            answerOption.isChecked = !answerOption.isChecked
                            notifyItemChanged(index)
                        } else if (answerOption.isChecked) {
                            answerOption.isChecked = false
                            notifyItemChanged(index)
                        }
                    } else if (answerOption.isChecked && answerOption.options?.getOrNull(
                            0
                        )?.value.isNullOrEmpty()
                    ) {
                        answerOption.isChecked = false
                        notifyItemChanged(index)
                    } else if (index == position) {
                        answerOption.isChecked = !answerOption.isChecked
                        notifyItemChanged(index)
                    }
                }
                // Runs after every click so the next button follows the new selection.
                onChange()
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerListBinding,
            data: AnswerOption,
            position: Int
        ) {
            // Only the first entry of options gives the label.
            binding.answerView.setText(data.options?.getOrNull(0)?.title)
            binding.answerView.isSelected = data.isChecked
        }

    }
}
