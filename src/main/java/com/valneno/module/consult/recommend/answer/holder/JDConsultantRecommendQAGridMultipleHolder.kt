/*
 * Renders a recommendation question whose answer options sit in a grid RecyclerView and can be
 * toggled by tapping. The holder inflates its grid layout into the base holder's container. On
 * each bind it sets the question title, reuses or creates a ListAdapter over mData's answerOptions
 * and recomputes the next-button state. Clicks change isChecked on the AnswerOption objects
 * themselves, so judgeNextEnable reads the same state the adapter writes. Items with optionId
 * "space" fill grid cells but stay invisible and ignore clicks.
 */
package com.valneno.module.consult.recommend.answer.holder

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.recommend.answer.model.AnswerOption
import com.valneno.smileback.databinding.ConsultViewRmdQaGridBinding
import com.valneno.smileback.databinding.ConsultViewRmdQaItemAnswerGridBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder

class JDConsultantRecommendQAGridMultipleHolder(context: Context) :
    JDConsultantRecommendQABaseHolder(context) {

    /**
     * Inflated with attachToParent true, so the grid layout becomes a child of
     * itemBinding.container once, when the holder is built.
     */
    val binding: ConsultViewRmdQaGridBinding =
        ConsultViewRmdQaGridBinding.inflate(
            LayoutInflater.from(context),
            itemBinding.container,
            true
        )

    override fun onChildBind() {
        binding.questionView.setTitle(mData?.question, true, mData?.heartwarmingTips)
        // When the holder is bound again, an existing ListAdapter is reused through submitList;
        // only the first bind creates one.
        val adapter = binding.rvAnswerGrid.adapter
        if (adapter is ListAdapter) {
            adapter.submitList(mData?.answerOptions)
        } else {
            binding.rvAnswerGrid.adapter = ListAdapter(mData?.answerOptions) {
                // 仅必选题在选中变化时刷新下一步按钮
                if (mData?.required == 1) {
                    judgeNextEnable()
                }
            }
        }

        // Runs on every bind, so the button reflects options already checked in the data and not
        // only those changed by clicks.
        judgeNextEnable()

        // 显示滑动提示
        if (mData?.hideSlideTips != true) {
            // The callback sets hideSlideTips on the data, so later binds of the same question
            // skip the tip.
            itemBinding.slideTipView.bindRecyclerView(binding.rvAnswerGrid) { mData?.hideSlideTips = true }
        }
    }

    private fun judgeNextEnable() {
        if (mData?.required == 1) {
            // Required means required == 1, and then Next is enabled only if some option is
            // checked: [false, true] enables it, [false, false] disables it. Any other value,
            // including null data, enables it.
            setNextBtnEnable(mData?.answerOptions?.find { it.isChecked } != null)
        } else {
            setNextBtnEnable(true)
        }
    }

    /**
     * 适配器
     */
    class ListAdapter(
        data: List<AnswerOption>?,
        val onChange: () -> Unit
    ) : BaseSingleTypeAdapter<AnswerOption, ConsultViewRmdQaItemAnswerGridBinding>(data) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerGridBinding
        ) {
            binding.answerView.titleView().apply {
                // The listener runs before every draw and returns true so drawing goes on; gravity
                // follows the current lineCount, so a one-line title is centred.
                viewTreeObserver.addOnPreDrawListener {
                    if (lineCount == 1) {
                        // 单行需要居中显示
                        gravity = Gravity.CENTER
                    } else {
                        // 多行需要从左侧开始显示
                        gravity = Gravity.START
                    }
                    true
                }
            }
            bindClick(holder) { _, data, position ->
                // 选中改变时需要刷新所有状态
                /// 是补位view
                if (data.optionId == "space") return@bindClick
                val optionValue = data.options?.getOrNull(0)?.value
                // 无选项值，为单选
                val isSingle = optionValue.isNullOrEmpty()
                items.forEachIndexed { index, answerOption ->
                    // 单选：点击的选中，没点击的全部取消
                    if (isSingle) {
                        // Clicking toggles the clicked item, so tapping an already checked one
                        // leaves nothing checked; every other checked item is cleared.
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
                // Called once per handled click, after the whole list is updated.
                onChange()
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerGridBinding,
            data: AnswerOption,
            position: Int
        ) {
            if (data.optionId == "space") {
                // 是补位view
                binding.root.visibility = View.INVISIBLE
            } else {
                binding.root.visibility = View.VISIBLE
                //字体大小
                binding.answerView.titleView().apply {
                    // A first title longer than 10 characters uses 10sp, a shorter one uses 12sp;
                    // a missing title counts as length 0.
                    textSize = if ((data.options?.getOrNull(0)?.title?.length
                            ?: 0) > 10
                    ) 10f else 12f
                }
                binding.answerView.setText(data.options?.getOrNull(0)?.title)
                // The checked state is shown through the view's selected state.
                binding.answerView.isSelected = data.isChecked
            }
        }
    }
}
