/*
 * Shows one course test question as a vertical list of answer cards and handles tapping them.
 * onNewData fills the question header, works out card size and spacing from the option texts,
 * hands the options to the inner Adapter and updates the bottom bar. The Adapter reads the shared
 * itemWidth, itemHeight and itemSpace fields when it binds, so they are set before setNewData. A
 * tap toggles isChecked on the AnswerOption objects in mData, using single-select or multi-select
 * rules chosen by questionType. setNextBtnStatus then decides again whether Next is shown.
 */
package com.valneno.module.course.test.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.recommend.answer.model.AnswerOption
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.module.course.test.JDCourseQATestActivity
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.jd_course_qa_test_list_item.view.*
import kotlinx.android.synthetic.main.jd_course_qa_test_list_view.view.*

class JDCourseQATestListView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JDCourseQAView(context, attributeSet) {

    // Pixel sizes shared by every row, written by countItemWidthAndSpace and read by the Adapter's
    // convert.
    protected var itemHeight = 0
    protected var itemWidth = 0
    protected var itemSpace = 0

    // A 4dp padding inside the checked card, which lets its border drawable show around the
    // content.
    private val borderWidth: Int by lazy { QMUIDisplayHelper.dp2px(context, 4) }
    private val mAdapter = Adapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_qa_test_list_view, this)
        rvAnswerList.layoutManager = JDLinearLayoutManager.verticalInstance(context)
        // With no item animator, notifyItemChanged redraws rows without the default change fade,
        // so only the scale animation in convert is seen.
        rvAnswerList.itemAnimator = null
        rvAnswerList.adapter = mAdapter
    }

    override fun onNewData(data: QuestionAnswerVo, position: Int, total: Int) {
        // position is zero-based, so position 0 of 5 is shown as question 1 of 5.
        questionView.setQuestionNum(position + 1, total)
            .setQuestionText(data.question)
            .setQuestionHint(
                if (data.questionType == "multiple" || data.questionType == "circularMultiple")
                    context.getString(R.string.common_multiple2) else null
            )
        // This reads mData, not the data argument, and must run before setNewData because binding
        // uses the sizes it sets.
        countItemWidthAndSpace()
        mAdapter.setNewData(data.answerOptions)
        // The Next text depends on mPosition and mTotal, while Previous is hidden only when the
        // position argument is 0.
        bottomView.judgeNextBtnText(mPosition < mTotal - 1).setPreBtnShow(position != 0)
        setNextBtnStatus()
    }

    override fun getBottomView(): JDCourseQATestBottomView? = bottomView

    // Scans the options to pick a card size. Any non-empty tip stops the scan and gives 250x56dp.
    // Otherwise the height is 48dp and the width comes from the longest first-level title; for
    // example, a longest title of 8 characters gives 180dp.
    protected fun countItemWidthAndSpace() {
        var maxTitleLength = 0
        var haveTips = false
        mData?.let {
            val answerOptionList = it.answerOptions
            if (answerOptionList != null) {
                loop@ for (answerOption in answerOptionList) {
                    val answerOptionItemList = answerOption.options
                    if (answerOptionItemList != null) {
                        for (answerOptionItem in answerOptionItemList) {
                            val tips = answerOptionItem.tips
                            if (tips?.isNotEmpty() == true) {
                                haveTips = true
                                break@loop
                            }
                            if ((answerOptionItem.title?.length ?: 0) > maxTitleLength) {
                                maxTitleLength = answerOptionItem.title?.length ?: 0
                            }
                        }
                    }
                }
            }
        }
        if (haveTips) {
            itemWidth = QMUIDisplayHelper.dp2px(context, 250)
            itemHeight = QMUIDisplayHelper.dp2px(context, 56)
        } else {
            itemHeight = QMUIDisplayHelper.dp2px(context, 48)
            // A title longer than 10 characters gets 250dp, 7 to 10 characters gets 180dp, and 6
            // or fewer gets 150dp.
            if (maxTitleLength > 10) {
                itemWidth = QMUIDisplayHelper.dp2px(context, 250)
            } else if (maxTitleLength > 6) {
                itemWidth = QMUIDisplayHelper.dp2px(context, 180)
            } else {
                itemWidth = QMUIDisplayHelper.dp2px(context, 150)
            }
        }
        // A tall screen is one with height/width of at least 1.7. A 2340x1080 screen (about 2.17)
        // gets 13dp spacing, while 1920x1200 (1.6) gets 8dp.
        val slimScreen =
            QMUIDisplayHelper.getScreenHeight(context).toFloat() / QMUIDisplayHelper.getScreenWidth(
                context
            ) >= 1.7
        itemSpace = if (slimScreen) QMUIDisplayHelper.dp2px(context, 13)
        else QMUIDisplayHelper.dp2px(context, 8)
    }

    // The fill colour cycles every four rows, shifted by the question index. With mPosition 2, row
    // 1 gives 3 (gray) and row 2 gives 0 (pink).
    protected fun getItemBackgroundId(position: Int): Int {
        return when ((position + mPosition) % 4) {
            1 -> R.drawable.background_consult_aq_blue
            2 -> R.drawable.background_consult_aq_green
            3 -> R.drawable.background_consult_aq_gray
            else -> R.drawable.background_consult_aq_pink
        }
    }

    // Uses the same index rule as getItemBackgroundId, so each border colour matches its card's
    // fill.
    protected fun getItemBackgroundBorderId(position: Int): Int {
        return when ((position + mPosition) % 4) {
            1 -> R.drawable.background_consult_aq_blue_border
            2 -> R.drawable.background_consult_aq_green_border
            3 -> R.drawable.background_consult_aq_gray_border
            else -> R.drawable.background_consult_aq_pink_border
        }
    }

    inner class Adapter :
        BaseQuickAdapter<AnswerOption, BaseViewHolder>(R.layout.jd_course_qa_test_list_item) {
        override fun convert(helper: BaseViewHolder, item: AnswerOption?) {
            helper.itemView.let { itemView ->
                val itemViewLayoutParams = itemView.layoutParams
                // The row is taller than the card by itemSpace above and below, which spaces the
                // cards apart.
                itemViewLayoutParams.height = itemHeight + itemSpace * 2

                val itemBoxLayoutParams = itemView.itemBox.layoutParams
                itemBoxLayoutParams.width = itemWidth
                itemBoxLayoutParams.height = itemHeight

                val list = item?.options
                // Only the first sub-option's title and tips are shown. A row with no sub-options
                // is cleared, because row views are reused.
                if (list.isNullOrEmpty()) {
                    itemView.tvValue.text = null
                    itemView.tvTips.visibility = View.GONE
                    itemView.tvTips.text = null
                } else {
                    itemView.tvValue.text = list[0].title

                    if (list[0].tips.isNullOrEmpty()) {
                        itemView.tvTips.visibility = View.GONE
                        itemView.tvTips.text = null
                    } else {
                        itemView.tvTips.visibility = View.VISIBLE
                        itemView.tvTips.text = list[0].tips
                    }
                }

                itemView.itemContent.setBackgroundResource(getItemBackgroundId(helper.layoutPosition))
                // A checked card gets its border, padding and 1.2x scale. An unchecked card resets
                // all three, so a reused view does not keep an earlier state.
                if (item?.isChecked == true) {
                    itemView.itemBox.setBackgroundResource(getItemBackgroundBorderId(helper.layoutPosition))
                    itemView.itemBox.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
                    itemView.itemBox.animate().scaleX(1.2f).scaleY(1.2f).start()
                } else {
                    itemView.itemBox.setBackgroundResource(0)
                    itemView.itemBox.setPadding(0, 0, 0, 0)
                    itemView.itemBox.animate().scaleX(1f).scaleY(1f).start()
                }

                // The view must be hosted in JDCourseQATestActivity; otherwise this cast throws
                // when a row is bound.
                val activity = context as JDCourseQATestActivity
                itemView.itemBox.onClick {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // matches the row after other rows change.
                    this@JDCourseQATestListView.mData?.let { mData ->
                        val adapterPosition = helper.layoutPosition
                        // Single-select: first cancel any pending auto-advance, then uncheck every
                        // other option, then toggle the tapped one.
                        if (mData.questionType == "select" || mData.questionType == "circularSelect") {
                            getBottomView()?.cancelDelayDoNext()
                            mData.answerOptions?.apply {
                                for (i in indices) {
                                    if (i != adapterPosition && get(i).isChecked) {
                                        get(i).isChecked = false
                                        notifyItemChanged(i)
                                    }
                                }
                            }
                            // getItem reads the same list as mData.answerOptions after setNewData,
                            // so index i and adapterPosition refer to the same objects.
                            getItem(adapterPosition)?.apply {
                                isChecked = !isChecked
                                notifyItemChanged(adapterPosition)
                                // Checking an option on any question but the last schedules an
                                // automatic move to the next question and records the tap.
                                // Unchecking, or tapping on the last question, does neither.
                                if (isChecked && mPosition != mTotal - 1) {
                                    getBottomView()?.delayDoNext()
                                    QSTrackerClick(itemView.itemBox).putItemId(options?.firstOrNull()?.id)
                                        .track("course_test_single")
                                    // A missing first sub-option id is sent as an empty string.
                                    JDTrackAdvertisingClick.track(
                                        activity,
                                        options?.firstOrNull()?.id ?: "",
                                        options?.firstOrNull()?.title,
                                        "单选",
                                        "", 0, "", 0, "问答选项"
                                    )
                                }
                            }
                        } else {
                            mAdapter.getItem(adapterPosition)?.apply {
                                // Multi-select: an option with no sub-options or an empty first
                                // value acts as exclusive. Tapping it toggles it and unchecks
                                // every other option.
                                if (options.isNullOrEmpty() || options?.get(0)?.value.isNullOrEmpty()) {
                                    // An option without a value is exclusive: it unchecks all others
                                    mData.answerOptions?.forEachIndexed { i, option ->
                                        if (i == adapterPosition) {
                                            option.isChecked = !option.isChecked
                                            notifyItemChanged(adapterPosition)
                                        } else {
                                            if (option.isChecked) {
                                                option.isChecked = false
                                                notifyItemChanged(i)
                                            }
                                        }
                                    }
                                } else {
                                    // Checking an option with a value unchecks the first option without one
                                    val noValueOption =
                                        mData.answerOptions.orEmpty().find { option ->
                                            option.options.isNullOrEmpty() || option.options?.get(
                                                0
                                            )?.value.isNullOrEmpty()
                                        }
                                    // find returns the first exclusive option only, and it is
                                    // cleared only if it is currently checked.
                                    if (noValueOption != null && noValueOption.isChecked) {
                                        noValueOption.isChecked = false
                                        notifyItemChanged(mData.answerOptions.orEmpty().indexOf(noValueOption))
                                    }
                                    // The tapped option toggles after the exclusive one is
                                    // cleared, so it can be checked together with other valued
                                    // options.
                                    isChecked = !isChecked
                                    notifyItemChanged(adapterPosition)
                                }
                            }
                        }
                        // Runs after every tap in both modes, so Next always reflects the latest
                        // selection.
                        setNextBtnStatus()
                    }
                }
            }
        }

    }

    // Next is shown when mData is null or the question is not required (required != 1). When
    // required is 1, at least one checked option is needed; with nothing checked the result is
    // false.
    internal fun setNextBtnStatus() {
        bottomView.setNextBtnShow(
            mData?.let {
                if (it.required == 1) {
                    it.answerOptions?.any { answer -> answer.isChecked } ?: false
                } else {
                    true
                }
            } ?: true
        )
    }
}
