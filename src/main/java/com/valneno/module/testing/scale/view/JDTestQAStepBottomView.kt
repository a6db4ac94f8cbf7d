/*
 * Bottom bar of a question step whose previous and next buttons run the callbacks given to
 * setBtnClick, with next receiving mPosition. delayDoNext runs the same next callback once after
 * 500 ms. Any button click cancels that pending call first, so a tap never races an automatic
 * advance.
 */
package com.valneno.module.testing.scale.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDTestQAStepBottomView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet)  {

    // Step index passed to onNext, which IQAStepView.setData keeps current.
    var mPosition: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_test_qa_step_bottom_view, this)
    }

    private var onPre: (() -> Unit)? = null
    private var onNext: ((Int) -> Unit)? = null

    fun setBtnClick(onPre: () -> Unit, onNext: (Int) -> Unit) {
        setPerBtnClick(onPre)
        setNextBtnClick(onNext)
    }

    fun setPerBtnClick(onPre: () -> Unit) {
        this.onPre = onPre
        findViewById<QMUIRoundButton>(R.id.btnPreQuestion).onClick {
            cancelDelayDoNext()
            onPre.invoke()
        }
    }

    fun setNextBtnClick(onNext: (Int) -> Unit) {
        this.onNext = onNext
        findViewById<AppCompatTextView>(R.id.btnNextQuestion).onClick {
            cancelDelayDoNext()
            onNext.invoke(mPosition)
        }
    }

    // Checked when the delayed tick fires, and cleared by cancelDelayDoNext as a second guard
    // beside disposing.
    private var canDoDelayNext = true
    private var delayNextDisposable: Disposable? = null
    fun delayDoNext() {
        // Cancelling first leaves at most one pending advance, so a second call within 500 ms
        // restarts the wait.
        cancelDelayDoNext()
        delayNextDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .take(1)
            .io()
            .main()
            .subscribe {
                if (canDoDelayNext) {
                    onNext?.invoke(mPosition)
                }
                delayNextDisposable = null
            }
        // Re-armed after subscribing, since the cancel above cleared it.
        canDoDelayNext = true
    }

    fun cancelDelayDoNext() {
        // Both click handlers call this before running their own callback.
        canDoDelayNext = false
        delayNextDisposable?.dispose()
        delayNextDisposable = null
    }

    // Shows or hides the previous button. GONE also frees its space.
    fun setPreBtnShow(show: Boolean):JDTestQAStepBottomView {
        if (show) {
            findViewById<QMUIRoundButton>(R.id.btnPreQuestion).visibility = View.VISIBLE
        } else {
            findViewById<QMUIRoundButton>(R.id.btnPreQuestion).visibility = View.GONE
        }
        return this
    }

    fun judgeNextBtnText(hasNext: Boolean):JDTestQAStepBottomView {
        return this
    }

}
