/*
 * Base for a view showing one question step with a bottom bar of previous and next buttons.
 * setData stores the step, copies its position into the bottom bar and passes non-null data to the
 * subclass through onNewData. setBtnClick stores both callbacks and forwards them to the bar.
 * Either method reaches the bar only if getBottomView already returns it.
 */
package com.valneno.module.testing.scale.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.valneno.module.testing.scale.bean.JDTestQuestionListData
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

abstract class IQAStepView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null
): QMUIConstraintLayout(context, attributeSet) {

    protected var testId: String = ""
    protected var mData: JDTestQuestionListData? = null
    protected var mPosition: Int = 0
    protected var mTotal: Int = 0

    var onPre:(()->Unit)? = null
    var onNext:((Int)->Unit)? = null


    fun setData(data: JDTestQuestionListData?, position: Int, total: Int, test_Id: String, orderId: String) {
        this.mData = data
        this.mPosition = position
        this.mTotal = total
        this.testId = test_Id

        // With null data the fields are still overwritten but onNewData is skipped, and INVISIBLE
        // keeps the view's layout space.
        if (data == null) {
            this.visibility = View.INVISIBLE
            return
        } else {
            this.visibility = View.VISIBLE
        }
        getBottomView()?.mPosition = position
        onNewData(data, position, total, testId, orderId)
    }

    fun setBtnClick(onPre:() -> Unit, onNext: (Int) -> Unit) {
        this.onPre = onPre
        this.onNext = onNext
        getBottomView()?.setBtnClick(onPre, onNext)
    }

    abstract fun getBottomView(): JDTestQAStepBottomView?

    abstract fun onNewData(data: JDTestQuestionListData, position: Int, total: Int, testId: String, orderId: String)
}
