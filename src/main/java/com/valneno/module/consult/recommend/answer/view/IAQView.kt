/*
 * Base card for one question in a sequence of question-answer items. setData stores the item, its
 * position and the total, then either hides the card or shows it and hands the non-null item to
 * the subclass through onNewData. Subclasses supply the footer through bottomView. setBtnClick
 * keeps the previous/next callbacks and passes them on to that footer.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

abstract class IAQView(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    protected var mData: QuestionAnswerVo? = null

    protected var mPosition: Int = 0

    protected var mTotal: Int = 0

    fun setData(data: QuestionAnswerVo?, position: Int, total: Int) {
        mData = data
        mPosition = position
        mTotal = total
        if (mData == null) {
            // INVISIBLE, not GONE, so the empty card still keeps its layout space.
            this.visibility = View.INVISIBLE
        } else {
            this.visibility = View.VISIBLE
            // This runs before onNewData so the footer's next click and its delayed advance both
            // report this card's position.
            this.bottomView?.mPosition = position
            onNewData(mData!!, mPosition, total)
        }
    }

    abstract fun onNewData(data: QuestionAnswerVo, position: Int, total: Int)

    abstract val bottomView: JDConsultantAQBottomView?


    var onPre: (() -> Unit)? = null

    var onNext: ((Int) -> Unit)? = null

    fun setBtnClick(onPre: () -> Unit, onNext: (Int) -> Unit) {
        this.onPre = onPre
        this.onNext = onNext
        this.bottomView?.setBtnClick(onPre, onNext)
    }
}
