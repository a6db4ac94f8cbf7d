/*
 * Abstract base for one question-and-answer page. setData stores the question, its index and the
 * total, and hides the view when the question is null. Otherwise it copies the index to the bottom
 * view and passes the question to the subclass through onNewData.
 */
package com.valneno.smileback.consult.main.recommend.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.valneno.smileback.consult.main.recommend.answer.model.QuestionAnswerVo
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

public abstract class IAQView(context: Context, attributeSet: AttributeSet?=null) : QMUIConstraintLayout(context,attributeSet) {
    protected var mData: QuestionAnswerVo? = null
    protected var mPosition: Int = 0
    protected var mTotal: Int = 0

    public var onPre: (() -> Unit)?=null
    public var onNext: ((position: Int) -> Unit)?=null

    public fun setData(data: QuestionAnswerVo?, position: Int, total: Int) {
        mData = data
        mPosition = position
        mTotal = total

        // On null, onNewData is skipped and the bottom view keeps its previous position.
        if (data == null) {
            this.visibility = View.INVISIBLE
            return
        }

        this.visibility = View.VISIBLE

        // Inside apply, mPosition resolves to the bottom view's field, so its next button and
        // delayed next report this index.
        getBottomView()?.apply { mPosition = position }

        onNewData(data, position, total)
    }

    public fun setBtnClick(onPre: () -> Unit, onNext: (position: Int) -> Unit) {
        this.onPre = onPre
        this.onNext = onNext
        getBottomView()?.apply {
            setBtnClick(onPre, onNext)
        }
    }

    public abstract fun getBottomView(): JDConsultantAQBottomView?
    public abstract fun onNewData(data: QuestionAnswerVo, position: Int, total: Int)

}
