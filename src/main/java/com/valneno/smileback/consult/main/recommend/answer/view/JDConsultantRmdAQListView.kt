/*
 * Shows one question of a consultation questionnaire: a header view with the question number,
 * text, tips and a multiple-choice hint; a vertical list of answer cards; and a bottom bar with
 * previous and next buttons. onNewData fills the header and footer, then sizes the cards before
 * passing the options to the adapter, so convert reads sizes that fit the new question. A tap on a
 * card flips isChecked on the shared AnswerOption objects and refreshes the changed rows. It then
 * calls setNextBtnStatus so the next button follows the current selection.
 */
package com.valneno.smileback.consult.main.recommend.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.consult.main.recommend.answer.model.AnswerOption
import com.valneno.smileback.consult.main.recommend.answer.model.QuestionAnswerVo
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDConsultantRmdAQListView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : IAQView(context, attributeSet) {

    /**
     * Pixel width of each card's itemBox, set by countItemWidthAndSpace and read in convert.
     */
    protected var itemWidth: Int = 0

    protected var itemHeight: Int = 0

    /**
     * Gap above and below each card; convert adds it twice to the row height.
     */
    protected var itemSpace: Int = 0

    internal val mAdapter = Adapter()

    /**
     * Padding applied to a checked card so its border drawable shows around the content; computed
     * once, on first use.
     */
    private val borderWidth: Int by lazy { QMUIDisplayHelper.dp2px(context, 4) }

    /**
     * Fill colours cycle every four rows, offset by mPosition so each question starts on a
     * different colour. For example, with mPosition 2, row 1 gives 3 (gray) and row 2 gives 4 % 4
     * = 0 (pink).
     */
    protected fun getItemBackgroundId(position: Int): Int {
        return when ((position + mPosition) % 4) {
            1 -> R.drawable.background_consult_aq_blue
            2 -> R.drawable.background_consult_aq_green
            3 -> R.drawable.background_consult_aq_gray
            else -> R.drawable.background_consult_aq_pink
        }
    }

    /**
     * Uses the same cycle as getItemBackgroundId, so a checked card's border matches its fill.
     */
    protected fun getItemBackgroundBorderId(position: Int): Int {
        return when ((position + mPosition) % 4) {
            1 -> R.drawable.background_consult_aq_blue_border
            2 -> R.drawable.background_consult_aq_green_border
            3 -> R.drawable.background_consult_aq_gray_border
            else -> R.drawable.background_consult_aq_pink_border
        }
    }

    init {
        // The inflated layout must hold rvAnswerList, questionView and bottomView, which later
        // code finds by id.
        LayoutInflater.from(context).inflate(R.layout.consult_view_rmd_answer_list, this)
        findViewById<RecyclerView>(R.id.rvAnswerList).apply {
            layoutManager = JDLinearLayoutManager.verticalInstance(context)
            // With no item animator, notifyItemChanged redraws rows without the default change
            // animation, so the scale animation in convert is the only motion.
            itemAnimator = null
            adapter = mAdapter
        }
    }

    override fun onNewData(data: QuestionAnswerVo, position: Int, total: Int) {
        findViewById<JDConsultantAQTopView>(R.id.questionView).apply {
            // position is zero-based, so the first of five questions passes 1 and 5.
            setQuestionNum(position + 1, total)
            setQuestionText(data.question)
            setQuestionTips(data.questionTips)
            setQuestionHint(
                when (data.questionType) {
                    "multiple", "circularMultiple" -> context.getString(R.string.common_multiple2)
                    else -> null
                }
            )
        }
        findViewById<JDConsultantAQBottomView>(R.id.bottomView).apply {
            setHeartwarmingTips(data.heartwarmingTips, data.picture)
        }
        // This must run before setNewData, because binding reads itemWidth, itemHeight and
        // itemSpace. It reads mData, not the data argument.
        countItemWidthAndSpace()
        mAdapter.setNewData(data.answerOptions)
        findViewById<JDConsultantAQBottomView>(R.id.bottomView).apply {
            // Uses mPosition and mTotal rather than the parameters; true for every question except
            // the last.
            judgeNextBtnText(mPosition < mTotal - 1)
            setPreBtnShow(position != 0)
        }
        // Sets the next button for options that arrive already checked.
        setNextBtnStatus()
    }

    internal fun setNextBtnStatus() {
        // A required question needs at least one checked answer before moving on
        val show = (mData?.required == 1 && mData?.answerOptions?.any { it.isChecked == true } == true) || mData?.required != 1
        // With required 1 and nothing checked, show is false. With required 0 or null, show is
        // true whatever is checked.
        findViewById<JDConsultantAQBottomView>(R.id.bottomView).setNextBtnShow(show)
    }

    override fun getBottomView(): JDConsultantAQBottomView? {
        return findViewById(R.id.bottomView)
    }

    /**
     * Any option with tips forces wide, tall cards for the whole question. Otherwise the card
     * width is picked from the longest option title.
     */
    protected fun countItemWidthAndSpace() {
        var max = 0
        var hasTips = false
        mData?.answerOptions?.forEach {
            if (!it.options.isNullOrEmpty()) {
                it.options?.forEach { option ->
                    if (option.tips.isNullOrEmpty().not()) {
                        hasTips = true
                        // The label returns from the inner lambda only, so this acts as a
                        // continue: later options are still scanned.
                        return@forEach
                    }
                    // A null title counts as length 0.
                    if ((option.title?.length ?: 0) > max) {
                        max = option.title?.length ?: 0
                    }
                }
            }
        }
        when {
            hasTips -> {
                itemWidth = QMUIDisplayHelper.dp2px(context, 250)
                itemHeight = QMUIDisplayHelper.dp2px(context, 56)
            }
            else -> {
                itemHeight = QMUIDisplayHelper.dp2px(context, 48)
                // Counted in characters: a longest title of 11 gives 250dp, 8 gives 180dp, and 6
                // or fewer gives 150dp.
                if (max > 10) {
                    itemWidth = QMUIDisplayHelper.dp2px(context, 250)
                } else if (max > 6) {
                    itemWidth = QMUIDisplayHelper.dp2px(context, 180)
                } else {
                    itemWidth = QMUIDisplayHelper.dp2px(context, 150)
                }
            }
        }
        // Height over width. For example, 1920/1080 ≈ 1.78 takes the 13dp gap, while 1280/800 =
        // 1.6 takes 8dp.
        val screenRatio = QMUIDisplayHelper.getScreenHeight(context).toFloat() / QMUIDisplayHelper.getScreenWidth(context)
        if (screenRatio >= 1.7) {
            itemSpace = QMUIDisplayHelper.dp2px(context, 13)
        } else {
            itemSpace = QMUIDisplayHelper.dp2px(context, 8)
        }
    }

    /**
     * Binds each AnswerOption to a card. Only the first entry of its options list is shown.
     */
    inner class Adapter : BaseQuickAdapter<AnswerOption, BaseViewHolder>(R.layout.consult_view_rmd_item_answer_list) {

        override fun convert(helper: BaseViewHolder, item: AnswerOption?) {

            helper.itemView.apply {
                // The row is taller than the card by the gap on both sides. For example, 48dp + 2
                // × 13dp = 74dp.
                layoutParams.height = this@JDConsultantRmdAQListView.itemHeight + this@JDConsultantRmdAQListView.itemSpace * 2
            }.findViewById<QMUIFrameLayout>(R.id.itemBox).apply {
                layoutParams.apply {
                    width = this@JDConsultantRmdAQListView.itemWidth
                    height = this@JDConsultantRmdAQListView.itemHeight
                }
            }.let { box ->
                if (item?.options?.isNullOrEmpty() == false) {
                    helper.itemView.findViewById<QMUIAlphaTextView>(R.id.tvValue).apply {
                        text = item.options?.get(0)?.title
                    }
                    helper.itemView.findViewById<QMUIAlphaTextView>(R.id.tvTips).apply {
                        if (item.options?.get(0)?.tips.isNullOrEmpty().not()) {
                            visibility = View.VISIBLE
                            text = item.options?.get(0)?.tips
                        } else {
                            visibility = View.GONE
                            text = null
                        }
                    }
                } else {
                    helper.itemView.findViewById<QMUIAlphaTextView>(R.id.tvValue).apply {
                        text = null
                    }
                    helper.itemView.findViewById<QMUIAlphaTextView>(R.id.tvTips).apply {
                        visibility = View.GONE
                        text = null
                    }
                }
                helper.itemView.findViewById<QMUILinearLayout>(R.id.itemContent).apply {
                    setBackgroundResource(getItemBackgroundId(helper.layoutPosition))
                }
                // Each branch sets the background, padding and scale, so a recycled card never
                // keeps the checked look of another row.
                if (item?.isChecked == true) {
                    box.apply {
                        val border = this@JDConsultantRmdAQListView.borderWidth
                        setBackgroundResource(getItemBackgroundBorderId(helper.layoutPosition))
                        setPadding(border, border, border, border)
                        animate().scaleX(1.2f).scaleY(1.2f).start()
                    }
                } else {
                    box.apply {
                        setBackgroundResource(0)
                        setPadding(0, 0, 0, 0)
                        animate().scaleX(1f).scaleY(1f).start()
                    }
                }
                // The listener is set again on each bind and reads layoutPosition when tapped, so
                // it acts on the row's current position.
                box.onClick {
                    mData?.run {
                        val pos = helper.layoutPosition
                        // Single-choice types: other checked rows are cleared and the tapped one
                        // toggled. Tapping the checked row therefore leaves none checked.
                        if ((questionType == "select" || questionType == "circularSelect")) {
                            // Stops any pending auto-advance before the selection changes.
                            bottomView?.cancelDelayDoNext()
                            answerOptions?.forEachIndexed { index, answerOption ->
                                if (index != pos && answerOption.isChecked == true) {
                                    answerOption.isChecked = false
                                    notifyItemChanged(index)
                                }
                            }
                            getItem(pos)?.also {
                                it.isChecked = !(it.isChecked ?: false)
                                notifyItemChanged(pos)
                                // Auto-advances only when this tap checked the option and this is
                                // not the last question.
                                if (it.isChecked == true && mPosition != mTotal - 1) {
                                    bottomView?.delayDoNext()
                                }
                            }
                        } else {
                            // Multiple-choice types: options with a value can be combined, while
                            // one without a value excludes the rest.
                            mAdapter.getItem(pos)?.apply {
                                // An option with a value unchecks the first option without one; an option without a value unchecks all others
                                if (!options.isNullOrEmpty() && options!![0].value.isNullOrEmpty().not()) {
                                    answerOptions?.find {
                                        it.options.isNullOrEmpty() || it.options!![0].value.isNullOrEmpty()
                                    }?.run {
                                        if (isChecked == true) {
                                            isChecked = false
                                            // indexOf locates the cleared option's row so it is
                                            // redrawn unchecked.
                                            notifyItemChanged(answerOptions!!.indexOf(this))
                                        }
                                    }
                                    // Toggled after the valueless option was cleared. Tapping a
                                    // checked valued option just unchecks it.
                                    isChecked = !(isChecked ?: false)
                                    notifyItemChanged(pos)
                                } else {
                                    // For example, tapping a valueless option while three valued
                                    // ones are checked clears those three and checks it.
                                    answerOptions?.forEachIndexed { index, answerOption ->
                                        if (index != pos) {
                                            if (answerOption.isChecked == true) {
                                                answerOption.isChecked = false
                                                notifyItemChanged(index)
                                            }
                                        } else {
                                            answerOption.isChecked = !(answerOption.isChecked ?: false)
                                            notifyItemChanged(pos)
                                        }
                                    }
                                }
                            }

                        }
                        // Runs after every tap in both branches, so the next button follows the
                        // new selection.
                        setNextBtnStatus()
                    }
                }
            }
        }
    }
}
