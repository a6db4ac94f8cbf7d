/*
 * Abstract base for a question-and-answer page. It stores the current item, its position and the
 * total, then hands non-null data to the subclass through onNewData. Navigation callbacks are kept
 * here and forwarded to whatever bottom view the subclass returns from getBottomView.
 */
package com.valneno.module.course.test.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

abstract class JDCourseQAView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {
    protected var mData: QuestionAnswerVo? = null
    protected var mPosition = 0
    protected var mTotal = 0

    var onPre: (() -> Unit)? = null
    var onNext: ((score: Int) -> Unit)? = null

    fun setData(data: QuestionAnswerVo?, position: Int, total: Int) {
        mData = data
        mPosition = position
        mTotal = total
        // Null data makes the view INVISIBLE, which keeps its space in the layout, and skips both
        // the bottom view and onNewData.
        if (data == null) {
            visibility = View.INVISIBLE
        } else {
            visibility = View.VISIBLE
            getBottomView()?.mPosition = position
            onNewData(data, position, total)
        }
    }

    /**
     * 由外部设置点击回调
     */
    fun setBtnClick(onPre: () -> Unit, onNext: (score: Int) -> Unit) {
        this.onPre = onPre
        this.onNext = onNext
        getBottomView()?.setBtnClick(onPre, onNext)
    }

    abstract fun onNewData(
        data: QuestionAnswerVo,
        position: Int,
        total: Int
    )

    abstract fun getBottomView(): JDCourseQATestBottomView?
}
