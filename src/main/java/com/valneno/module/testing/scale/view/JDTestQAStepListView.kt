/*
 * Renders one single-choice question as a list of option rows and records the chosen answer.
 * onNewData fills the title and options and sets up the bottom bar's buttons. Tapping a row makes
 * it the only checked option, then either schedules the move to the next question or, on the last
 * question, opens the commit sheet. Each answer goes into answerMap and questionMap and is
 * appended to the host JDTestQAStepActivity's listMap, which showCommitDialog later merges into
 * the submitted payload. The view's context must be a JDTestQAStepActivity, because the click and
 * commit paths cast to it.
 */
package com.valneno.module.testing.scale.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import com.blankj.utilcode.util.LogUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.valneno.module.testing.scale.JDTestQAStepActivity
import com.valneno.module.testing.scale.bean.JDTestOptionsData
import com.valneno.module.testing.scale.bean.JDTestQuestionListData
import com.valneno.module.testing.scale.dialog.JDTestQACommitSheet
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.open.qskit.extension.onClick
import kotlinx.android.synthetic.main.jd_test_qa_step_list_item.view.*
import kotlinx.android.synthetic.main.jd_test_qs_step_list_view.view.*

class JDTestQAStepListView(
    context: Context , attributeSet: AttributeSet? = null) :
    IQAStepView(context, attributeSet) {

    private var mAdapter : Adapter = Adapter()
    private var testingId = ""
    private var order_Id = ""
    // Payload passed to commitQA, holding testing_id, order_id and the merged answers map.
    val commitMap = HashMap<String , Any>()
    val questionMap = HashMap<String , Any>()
    val answerMap = HashMap<String , Any>()

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_test_qs_step_list_view , this)
        val manager = JDLinearLayoutManager.verticalInstance(context)
        manager?.isSmoothScrollbarEnabled = true
        manager?.isAutoMeasureEnabled = true
        rvAnswerList.layoutManager = manager
        rvAnswerList.setHasFixedSize(true)
        rvAnswerList.isNestedScrollingEnabled = false
        // Without an item animator, rows redraw at once when every row is re-bound on a tap,
        // instead of cross-fading.
        rvAnswerList.itemAnimator = null
        rvAnswerList.adapter = mAdapter
    }

    // The next-button text depends on mPosition and mTotal, and the previous button is hidden only
    // when position is 0.
    override fun onNewData(data: JDTestQuestionListData , position: Int , total: Int , testId : String , orderId : String) {
        textQuestionTitle.text = data.subject.toString()
        this.testingId = testId!!
        this.order_Id = orderId
        mAdapter.setNewData(data.options)
        bottomViewStep.judgeNextBtnText(mPosition < mTotal - 1)
                .setPreBtnShow(position != 0)
    }

    override fun getBottomView(): JDTestQAStepBottomView = bottomViewStep

    inner class Adapter : BaseQuickAdapter<JDTestOptionsData?, BaseViewHolder>(R.layout.jd_test_qa_step_list_item) {
        override fun convert(helper: BaseViewHolder, item: JDTestOptionsData?) {
            if (item == null) return
            helper.itemView.itemContent.text = item.value.toString()
            // Rows are recycled, so the background and text colour are set again on every bind
            // from isChecked.
            helper.itemView.itemContent.setBackgroundResource(R.drawable.jd_test_qs_step_no_select_bg)
            // 判断选择中/未选择
            if (item.isChecked == true) {
                helper.itemView.itemContent.setBackgroundResource(R.drawable.jd_test_qs_step_select_bg)
                helper.itemView.itemContent.setTextColor(Color.parseColor("#19191a"))
            } else {
                helper.itemView.itemContent.setBackgroundResource(R.drawable.jd_test_qs_step_no_select_bg)
                helper.itemView.itemContent.setTextColor(Color.parseColor("#7d7e80"))
            }
            // 监听切换未选中/选中
            helper.itemView.itemContent.onClick(block = {
                // 点击选中的position
                val sPosition = helper.layoutPosition
                this@JDTestQAStepListView.mData?.run {
                    // 取消延迟跳转下一题
                    getBottomView().cancelDelayDoNext()
                    // 选中点击的position
                    options?.forEachIndexed { index: Int, bean: JDTestOptionsData ->
                        LogUtils.e("po" , "$index---$sPosition")
                        // Single choice: only the row at the tapped layout position ends up
                        // checked, and every other option is cleared and re-bound.
                        bean.isChecked = index == sPosition
                        notifyItemChanged(index)
                    }

                    getItem(sPosition)?.run {
                        notifyItemChanged(sPosition)
                        // Example: with mTotal 10, a tap on mPosition 3 starts the delayed
                        // advance, while a tap on mPosition 9 opens the commit sheet. Any pending
                        // advance from an earlier tap was cancelled above.
                        if (isChecked == true && mPosition != mTotal - 1) {  // 选中且不是最后一题
                            getBottomView().delayDoNext()  // 选中即操作 跳转下一题
                        } else if (isChecked == true && mPosition == mTotal - 1) {  // 选中最后一题
                            showCommitDialog()
                        }
                    }
                }
                this@JDTestQAStepListView.mData?.options?.forEach {
                    if (it.isChecked == true) {
                        // The !! throws NullPointerException if the checked option has no
                        // choice_id or score.
                        answerMap["choice_id"] = it.choice_id!!
                        answerMap["score"] = it.score!!
                    }
                }
                questionMap[this@JDTestQAStepListView.mData?.id.toString()] = answerMap
                LogUtils.e("map" , Gson().toJson(questionMap))
                if (context is JDTestQAStepActivity) {
                    (context as JDTestQAStepActivity).listMap.add(questionMap)
                }

                LogUtils.e("mapppp" , Gson().toJson((context as JDTestQAStepActivity).listMap))
            })
        }

    }

    // The payload is built and sent only on confirm; cancel does nothing.
    fun showCommitDialog() {
        val activity = context as JDTestQAStepActivity
        JDTestQACommitSheet(context, onConfirm = {
            val map = LinkedHashMap<String, Any>()

            commitMap["testing_id"] = testingId
            commitMap["order_id"] = order_Id

            for (m in activity.listMap) {
                // Later maps overwrite earlier ones for the same question id, so each question
                // keeps its latest answer. Example: {"5": a} then {"5": b, "6": c} merge to {"5":
                // b, "6": c}.
                for (entry in m) {
                    map[entry.key] = entry.value
                }
            }

            commitMap["answers"] = map
            LogUtils.e("commitMap" , Gson().toJson(commitMap))
            if (context is JDTestQAStepActivity) {
                (context as JDTestQAStepActivity).commitQA(commitMap)
            }

        }, onCancel = {

        }).show()
    }
}
