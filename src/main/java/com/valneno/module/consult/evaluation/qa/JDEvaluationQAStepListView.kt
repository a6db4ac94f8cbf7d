/*
 * Shows one evaluation question as a title and a vertical list of option rows, with a back button
 * that appears only from the second question on. setData stores the question, its position and the
 * total, and makes the view INVISIBLE for a null question so it still takes up space. Tapping an
 * option writes its index into the question's selectOptionIndex, redraws the old and new rows,
 * then reports onNext with the position. That report waits 500 ms, except on the last question,
 * where it fires at once. delayDoNext and cancelDelayDoNext share the pending disposable and the
 * canDoDelayNext flag, so a new tap or a cancel stops an earlier pending advance.
 */
package com.valneno.module.consult.evaluation.qa

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationData
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ItemConsultEvaluationtQaStepListBinding
import com.valneno.smileback.databinding.ViewConsultEvalutaionStepListBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class JDEvaluationQAStepListView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    private val questionBinding = inflateBinding<ViewConsultEvalutaionStepListBinding>(this, true)

    private val mAdapter = Adapter()

    /**
     * Shared with the adapter: its selectOptionIndex decides which row is drawn as selected, and
     * each tap overwrites it.
     */
    internal var questionData: JDConsultEvaluationData.Question? = null

    //回调 点击返回上一步 以及进入下一题
    var onPre: ((position: Int) -> Unit)? = null
    var onNext: ((position: Int) -> Unit)? = null

    //当前布局所在题目的位置 以及题目总数
    internal var mPosition = 0
    internal var mTotal = 0

    init {
        questionBinding.rvAnswerList.apply {
            val manager = JDLinearLayoutManager.verticalInstance(context)
            manager?.isSmoothScrollbarEnabled = true
            manager?.isAutoMeasureEnabled = true
            layoutManager = manager
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // With no item animator, the notifyItemChanged calls made on a tap restyle rows
            // without a change animation.
            itemAnimator = null

            adapter = mAdapter
        }

        questionBinding.layoutQuestionBtn.onClick {
            // Reports only the current position; the listener decides which question to go back
            // to.
            onPre?.invoke(mPosition)
        }
    }


    fun setData(data: JDConsultEvaluationData.Question?, position: Int, total: Int) {

        questionData = data
        mPosition = position
        mTotal = total

        if (data == null) {
            visibility = View.INVISIBLE  //布局占位 但是不显示布局
            return
        }

        visibility = View.VISIBLE
        questionBinding.textQuestionTitle.text = "${data.subject}"
        mAdapter.setNewData(data.options)

        // Hidden for position 0, because the first question has no earlier step.
        questionBinding.layoutQuestionBtn.visibility = if (position > 0) View.VISIBLE else View.GONE
    }


    //====== do next
    private var delayNextDisposable: Disposable? = null

    fun delayDoNext() {
        cancelDelayDoNext()

        // take(1) makes this a single tick 500 ms after subscribing, after which the flag is
        // checked before advancing.
        delayNextDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .take(1).io().main()
                .subscribe {
                    if (canDoDelayNext) {
                        doNext()
                    }
                    delayNextDisposable = null
                }

        //重置
        canDoDelayNext = true
    }

    internal fun doNext() {
        onNext?.invoke(mPosition)
    }

    //====== cancel delay next
    private var canDoDelayNext = true

    fun cancelDelayDoNext() {
        // Clearing the flag also stops a tick that was already emitted but not yet handled.
        canDoDelayNext = false
        delayNextDisposable?.dispose()
        delayNextDisposable = null
    }

    inner class Adapter : BaseQuickAdapter<JDConsultEvaluationData.Option, BaseViewHolder>(R.layout.item_consult_evaluationt_qa_step_list) {
        override fun convert(helper: BaseViewHolder, item: JDConsultEvaluationData.Option?) {
            val binding = findBinding<ItemConsultEvaluationtQaStepListBinding>(helper.itemView)
            item ?: return
            binding.itemContent.text = "${item.value}"
            binding.itemContent.setBackgroundResource(R.drawable.jd_test_qs_step_no_select_bg)

            // Compared with adapterPosition, so only the row at the stored index gets the selected
            // background and dark text; a null index matches no row.
            val isSelect = questionData?.selectOptionIndex == helper.adapterPosition
            if (isSelect) {
                binding.itemContent.setBackgroundResource(R.drawable.jd_test_qs_step_select_bg)
                binding.itemContent.setTextColor(Color.parseColor("#19191a"))
            } else {
                binding.itemContent.setBackgroundResource(R.drawable.jd_test_qs_step_no_select_bg)
                binding.itemContent.setTextColor(Color.parseColor("#7d7e80"))
            }

            binding.itemContent.onClick {
                // Drops any advance still pending from an earlier tap, so changing the answer
                // restarts the 500 ms wait.
                cancelDelayDoNext()
                questionData?.apply {
                    // The previous index is redrawn so its row returns to the unselected style; on
                    // the first tap it is null, so only the new row is redrawn.
                    val lastPosition = selectOptionIndex
                    selectOptionIndex = helper.layoutPosition
                    lastPosition?.apply { notifyItemChanged(lastPosition) }
                    notifyItemChanged(helper.layoutPosition)

                    // With mTotal 5, positions 0 to 3 wait 500 ms before onNext, while position 4
                    // calls doNext at once.
                    if (mPosition != mTotal - 1) {
                        delayDoNext()
                    } else {
                        doNext()
                    }
                }
            }
        }
    }
}
