/*
 * Shows one recommendation question and its answer options as a vertical list of coloured tiles,
 * and tracks which options are picked by setting isChecked on the AnswerOption objects themselves.
 * onNewData fills the question header and bottom bar, works out tile sizes and then submits the
 * options, so the sizes exist before rows bind. Tile size comes from whether any option has tips
 * and from the longest title; the gap between tiles comes from the screen's aspect ratio. Each
 * click changes isChecked, refreshes the affected rows and then re-checks whether the next button
 * should show.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.recommend.answer.model.AnswerOption
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ConsultViewRmdAnswerListBinding
import com.valneno.smileback.databinding.ConsultViewRmdItemAnswerListBinding
import com.open.qskit.extension.BaseQuickViewBindingAdapter
import com.open.qskit.extension.BaseQuickViewBindingHolder
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlin.LazyThreadSafetyMode

/**
 * 咨询师推荐答题 列表
 */
class JDConsultantRmdAQListView constructor(context: Context, attributeSet: AttributeSet? = null) : IAQView(context, attributeSet) {

    private val binding: ConsultViewRmdAnswerListBinding
    private var itemWidth = 0
    private var itemHeight = 0
    private var itemSpace = 0

    internal val mAdapter = Adapter()
    /**
     * Padding added around a checked tile so its border drawable shows around the coloured
     * content.
     */
    private val borderWidth by lazy(LazyThreadSafetyMode.NONE) { QMUIDisplayHelper.dp2px(context, 4) }

    init {
        binding = ConsultViewRmdAnswerListBinding.inflate(LayoutInflater.from(context), this)
        binding.rvAnswerList.layoutManager = JDLinearLayoutManager.verticalInstance(context)
        // With no item animator, notifyItemChanged redraws rows in place, so the scale animation
        // in onBindViewHolder is the only visible change on selection.
        binding.rvAnswerList.itemAnimator = null
        binding.rvAnswerList.adapter = mAdapter

    }

    override fun onNewData(data: QuestionAnswerVo, position: Int, total: Int) {
        // The number is shown 1-based, so position 0 of 5 reads as question 1 of 5; the
        // multiple-choice hint only appears for the multiple and circularMultiple types.
        binding.questionView.setQuestionNum(position + 1, total)
            .setQuestionText(data.question)
            .setQuestionTips(data.questionTips)
            .setQuestionHint(if (data.questionType == "multiple" || data.questionType == "circularMultiple") context.getString(R.string.common_multiple2) else null)
        binding.bottomView.setHeartwarmingTips(data.heartwarmingTips, data.picture)
        // Reads mData rather than the data argument, and must run before submitList because bound
        // rows use the sizes it sets.
        countItemWidthAndSpace()
        mAdapter.submitList(data.answerOptions)
        // The next-button text uses mPosition and mTotal, while the previous button uses the
        // position argument; for mPosition 4 and mTotal 5 the check gets false.
        binding.bottomView.judgeNextBtnText(mPosition < mTotal - 1).setPreBtnShow(position != 0)
        setNextBtnStatus()
    }

    internal fun setNextBtnStatus() {
        // && binds tighter than ||, so the button shows when required is not 1 (a null mData
        // counts), or when at least one option is checked.
        val show = mData?.required != 1 || mData?.answerOptions != null && mData?.answerOptions?.any { it.isChecked == true } == true
        binding.bottomView.setNextBtnShow(show)
    }

    override fun getBottomView(): JDConsultantAQBottomView {
        return binding.bottomView
    }

    /**
     * 计算item宽度+间距
     * 根据答案是否有tips及选项字符个数判断宽度
     */
    protected fun countItemWidthAndSpace() {
        var hasTips = false
        var count = 0
        // return@forEach only leaves the current lambda call, so both loops keep going after tips
        // are found; hasTips stays true once set, so the result is the same.
        mData?.answerOptions?.forEach { it ->
            it.options?.forEach {
                if (!it.tips.isNullOrEmpty()) {
                    hasTips = true
                    return@forEach
                }
                if ((it.title?.length ?: 0) > count) count = it.title?.length ?: 0
            }
            if (hasTips) return@forEach
        }
        if (hasTips) {
            itemWidth = QMUIDisplayHelper.dp2px(context, 250)
            itemHeight = QMUIDisplayHelper.dp2px(context, 56)
        } else {
            itemHeight = QMUIDisplayHelper.dp2px(context, 48)
            // Title length is counted in characters: a longest title of 11 gives 250dp, 8 gives
            // 180dp and 6 gives 150dp.
            itemWidth = if (count > 10) {
                QMUIDisplayHelper.dp2px(context, 250)
            } else if (count > 6) {
                QMUIDisplayHelper.dp2px(context, 180)
            } else {
                QMUIDisplayHelper.dp2px(context, 150)
            }
        }
        // 根据屏幕宽高比调整间距
        val height = QMUIDisplayHelper.getScreenHeight(context).toFloat()
        val density = QMUIDisplayHelper.getScreenWidth(context).toFloat()
        // Height divided by width: 2340 by 1080 gives about 2.17, so 13dp; 1920 by 1200 gives 1.6,
        // so 8dp.
        val radio = height / density
        itemSpace = if (radio >= 1.7f) {
            QMUIDisplayHelper.dp2px(context, 13)
        } else {
            QMUIDisplayHelper.dp2px(context, 8)
        }
    }

    /**
     * item背景资源id， 4种颜色，根据position + mPosition % 4 获取
     */
    protected fun getItemBackgroundId(position: Int): Int {
        // The colour index is offset by the question index, so the same row changes colour between
        // questions; row 2 on question 3 gives 5 % 4 = 1, which is blue.
        return when ((position + mPosition) % 4) {
            1 -> R.drawable.background_consult_aq_blue
            2 -> R.drawable.background_consult_aq_green
            3 -> R.drawable.background_consult_aq_gray
            else -> R.drawable.background_consult_aq_pink
        }
    }

    protected fun getItemBackgroundBorderId(position: Int): Int {
        // Uses the same index as getItemBackgroundId, so a checked tile's border matches its fill
        // colour.
        return when ((position + mPosition) % 4) {
            1 -> R.drawable.background_consult_aq_blue_border
            2 -> R.drawable.background_consult_aq_green_border
            3 -> R.drawable.background_consult_aq_gray_border
            else -> R.drawable.background_consult_aq_pink_border
        }
    }

    inner class Adapter : BaseQuickViewBindingAdapter<AnswerOption, ConsultViewRmdItemAnswerListBinding>() {
        override fun onBindViewHolder(holder: BaseQuickViewBindingHolder<ConsultViewRmdItemAnswerListBinding>, binding: ConsultViewRmdItemAnswerListBinding, item: AnswerOption, position: Int) {
            val itemView = holder.binding
            // 设置宽高，间距
            itemView.root.layoutParams.height = itemHeight + itemSpace * 2
            itemView.itemBox.layoutParams.width = itemWidth
            itemView.itemBox.layoutParams.height = itemHeight

            if (!item.options.isNullOrEmpty()) {
                // Only the first entry of options gives an option its title and tips.
                itemView.tvValue.text = item.options[0].title
                if (!item.options[0].tips.isNullOrEmpty()) {
                    itemView.tvTips.visibility = View.VISIBLE
                    itemView.tvTips.text = item.options[0].tips
                } else {
                    itemView.tvTips.visibility = View.GONE
                    itemView.tvTips.text = null
                }
            } else {
                itemView.tvValue.text = null
            }
            itemView.itemContent.setBackgroundResource(getItemBackgroundId(holder.layoutPosition))
            // Holders are recycled, so the unchecked branch resets the border, padding and scale
            // that the checked branch sets.
            if (item.isChecked == true) {
                itemView.itemBox.setBackgroundResource(getItemBackgroundBorderId(holder.layoutPosition))
                itemView.itemBox.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
                itemView.itemBox.animate().scaleX(1.2f).scaleY(1.2f).start()
            } else {
                itemView.itemBox.setBackgroundResource(0)
                itemView.itemBox.setPadding(0, 0, 0, 0)
                itemView.itemBox.animate().scaleX(1f).scaleY(1f).start()
            }
            // 选项的选中逻辑处理 多选，单选，循环单选，循环多选  **注意索引未选项
            itemView.itemBox.onClick {

                val mData = mData ?: return@onClick
                // This is read on click rather than bind, so it matches the row's current
                // position.
                val itemPos = holder.layoutPosition

                // Single-select types: any earlier pick is cleared and the clicked option toggles.
                // Each click first cancels a pending auto-advance, and a new one is scheduled only
                // when the option ends up checked and this is not the last question.
                if (mData.questionType == "select" || mData.questionType == "circularSelect") {
                    getBottomView()?.cancelDelayDoNext()
                    // Indexes into answerOptions are used as adapter positions; this works because
                    // onNewData submits that same list.
                    mData.answerOptions?.forEachIndexed { index, answerOption ->
                        if (index != itemPos) {
                            if (answerOption.isChecked == true) {
                                answerOption.isChecked = false
                                notifyItemChanged(index)
                            }
                        }
                    }
                    val clickItem = getItem(itemPos)
                    if (clickItem != null) {
                        clickItem.isChecked = !(clickItem.isChecked ?: false)
                        notifyItemChanged(itemPos)

                        if (clickItem.isChecked == true) {
                            if (mPosition != mTotal - 1) {
                                getBottomView()?.delayDoNext()
                            }
                        }
                    }
                } else {
                    val clickItem = mAdapter.getItem(itemPos)
                    if (clickItem != null) {
                        // An option whose first entry has a value acts as a normal choice, and one
                        // with no value acts as an exclusive choice.
                        if (!clickItem.options.isNullOrEmpty() && !clickItem.options[0].value.isNullOrEmpty()) {
                            // 选中普通选项时，取消没有value的选项
                            val otherItem = mData.answerOptions?.find { it.options.isNullOrEmpty() || it.options[0].value.isNullOrEmpty() }
                            if (otherItem != null) {
                                if (otherItem.isChecked == true) {
                                    otherItem.isChecked = false
                                    // If indexOf gives null because answerOptions is null, row 0
                                    // is refreshed.
                                    notifyItemChanged(mData.answerOptions?.indexOf(otherItem) ?: 0)

                                }
                            }
                            clickItem.isChecked = !(clickItem.isChecked ?: false)
                            notifyItemChanged(itemPos)
                        } else {
                            // 选中没有value的选项时，取消其他选项
                            mData.answerOptions?.forEachIndexed { index, answerOption ->
                                if (index != itemPos) {
                                    if (answerOption.isChecked == true) {
                                        answerOption.isChecked = false
                                        notifyItemChanged(index)
                                    }
                                } else {
                                    answerOption.isChecked = !(answerOption.isChecked ?: false)
                                    notifyItemChanged(itemPos)
                                }
                            }
                        }
                    }
                }
                // Runs after every click path, so the next button follows the new selection.
                setNextBtnStatus()
            }

        }
    }
}
