/*
 * Shows one single-choice question page with its title, an optional top image and a nested list of
 * answers. Tapping an answer checks it, unchecks the others and calls back into the holder. The
 * holder then recomputes the Next button and starts a 300 ms timer that advances to the next page.
 * For required questions it also inserts or removes the linked hidden question in the shared
 * mQuestions list, based on the chosen answer. The pending timer is kept in disposable and is
 * cancelled before each new one and on detach.
 */
package com.valneno.module.consult.recommend.answer.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.recommend.answer.model.AnswerOption
import com.valneno.smileback.databinding.ConsultViewRmdQaItemAnswerListBinding
import com.valneno.smileback.databinding.ConsultViewRmdQaListBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.task
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDConsultantRecommendQAListSingleHolder(context: Context) : JDConsultantRecommendQABaseHolder(context) {

    /**
     * Holds the pending auto-advance timer, so at most one is live at a time.
     */
    private var disposable: Disposable? = null

    val binding: ConsultViewRmdQaListBinding = ConsultViewRmdQaListBinding.inflate(
        LayoutInflater.from(context), itemBinding.container, true
    )

    override fun onChildBind() {
        binding.questionView.setTitle(mData?.question, false, mData?.heartwarmingTips)
        if (mData?.topPicture.isNullOrEmpty()) {
            binding.imgQuestion.visibility = View.GONE
        } else {
            binding.imgQuestion.visibility = View.VISIBLE
            binding.imgQuestion.loadImage(JDNetwork.getImageURL(mData?.topPicture))
        }

        // A rebound holder reuses its adapter and only swaps the data, so the onChange callback is
        // created only once.
        val listAdapter = binding.rvAnswerList.adapter
        if (listAdapter is ListAdapter) {
            listAdapter.submitList(mData?.answerOptions)
        } else {
            binding.rvAnswerList.adapter = ListAdapter(mData?.answerOptions, onChange = {
                judgeNextEnable()
                judgeStartAutoNext()
            })
        }
        // Runs on every bind so the button matches any restored check, but auto-advance is only
        // started by a tap.
        judgeNextEnable()
    }

    private fun judgeStartAutoNext() {
        // Cancelling the earlier timer means several quick taps advance only once, 300 ms after
        // the last tap.
        disposable?.dispose()
        val findItem = mData?.answerOptions?.firstOrNull { it.isChecked }
        if (findItem != null) {
            // take(1) makes the interval emit a single tick after 300 ms.
            val http = Observable.interval(300, TimeUnit.MILLISECONDS).take(1)
            disposable = http.task {
                // The selection is read again when the timer fires, because mData may have been
                // rebound in the meantime.
                val stillChecked = mData?.answerOptions?.firstOrNull { it.isChecked }
                if (stillChecked != null) {
                    // Auto-advance unless this is the last question
                    if (mPosition != (mQuestions?.size ?: -1) - 1) {
                        onNextClick?.invoke(binding.root, mData, mPosition)
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        super.onViewDetachedFromWindow(view)
        // Without this, a page scrolled out of view could still fire onNextClick.
        disposable?.dispose()
    }

    private fun judgeNextEnable() {
        // When required is 1, Next is enabled only once an answer is checked; any other value
        // always enables it.
        if (mData?.required == 1) {
            val findItem = mData?.answerOptions?.firstOrNull { it.isChecked }
            setNextBtnEnable(findItem != null)
            val tarQuestion = mData?.hideQuestionVo
            //需要动态判断
            if (tarQuestion != null) {
                /**
                 * 判断当前选中的选项是否有nextQuestionId 如果有就要
                 */
                val nextQuestionId = findItem?.options?.getOrNull(0)?.nextQuestion
                // Only the first entry of the checked answer's options is tested for nextQuestion.
                // On removal, the hidden question's answers are cleared so a later insert starts
                // blank. The contains checks stop repeat calls from adding it twice.
                if (nextQuestionId.isNullOrEmpty()) {
                    if (mQuestions?.contains(tarQuestion) == true) {
                        mQuestions?.remove(tarQuestion)
                        tarQuestion.answerOptions?.forEach {
                            it.isChecked = false
                            it.checkedOptions = null
                        }
                        onNeedCountHideQuestion?.invoke()
                    }
                } else {
                    if (mQuestions?.contains(tarQuestion) != true) {
                        // The hidden question is placed right after the current page, for example
                        // at index 3 when mPosition is 2.
                        mQuestions?.add(mPosition + 1, tarQuestion)
                        onNeedCountHideQuestion?.invoke()
                    }
                }
            }

        } else {
            setNextBtnEnable(true)
        }
        setNextBtnText()
    }

    class ListAdapter(
        data: MutableList<AnswerOption>?,
        val onChange: () -> Unit
    ) : BaseSingleTypeAdapter<AnswerOption, ConsultViewRmdQaItemAnswerListBinding>(data) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerListBinding
        ) {
            // Keeps a single selection: the other checked rows are cleared and redrawn, then the
            // tapped row is checked. Tapping an already checked row still calls onChange, which
            // restarts the timer.
            bindClick(holder) { itemView, bean, position ->
                items.forEachIndexed { index, answerOption ->
                    if (index != position && answerOption.isChecked) {
                        answerOption.isChecked = false
                        notifyItemChanged(index)
                    } else if (index == position) {
                        bean.isChecked = true
                        notifyItemChanged(position)
                    }
                }
                onChange()
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerListBinding,
            data: AnswerOption,
            position: Int
        ) {
            val title = data.options?.getOrNull(0)?.title
            val tips = data.options?.getOrNull(0)?.tips
            // Rows are 44 dp tall without tips and 56 dp with tips, and the height is set only
            // when the params are MarginLayoutParams.
            if (binding.root.layoutParams is ViewGroup.MarginLayoutParams) {
                if (tips.isNullOrEmpty()) {
                    binding.root.layoutParams.height = dp2px(44)
                } else {
                    binding.root.layoutParams.height = dp2px(56)
                }
            }
            binding.answerView.setText(title, tips)
            binding.answerView.isSelected = data.isChecked
        }
    }
}
