/*
 * A floating button that slides mostly off the screen edge when a list starts scrolling and slides
 * back after a quiet period. The host calls onListStartScroll on each scroll start, which
 * collapses the button once and restarts a timer whose completion calls setExpand. The shared
 * state is isExpand, which stops a slide from repeating, and countDownDisposable, which lets a new
 * scroll or detaching from the window cancel the pending expansion.
 */
package com.valneno.smileback.course.college.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.marginEnd
import com.valneno.smileback.databinding.JdCourseCollegeFloatButtonBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.task
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 悬浮按钮
 */
class JDCourseCollegeFloatButton(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {

    var onClickListener: ((View) -> Unit)? = null
    private val binding = JdCourseCollegeFloatButtonBinding.inflate(LayoutInflater.from(context), this)
    private var isExpand = true
    private var countDownDisposable: Disposable? = null

    init {
        this.onClick {
            onClickListener?.invoke(it)
        }
    }

    fun onListStartScroll() {
        if (isExpand) {
            // Shifts right by the width minus 49dp plus the end margin, so exactly 49dp stays
            // visible at the parent's edge; e.g. width 200px, 49dp = 147px and margin 0 gives a
            // 53px shift.
            animate().translationX(measuredWidth.toFloat() - dp2px(49) + this.marginEnd).setDuration(400).start()
            isExpand = false
        }
        // Runs even when already collapsed, so each new scroll start pushes the expansion back by
        // the full delay.
        startAutoExpandCountDown()
    }

    private fun setExpand() {
        cancelCountDown()
        if (!isExpand) {
            animate().translationX(0.0f).setDuration(400).start()
            isExpand = true
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the timer so it cannot call setExpand and animate a view that has left the window.
        cancelCountDown()
        super.onDetachedFromWindow()
    }

    /**
     * 0.6秒钟无任何滚动，自动展开
     */
    private fun startAutoExpandCountDown() {
        cancelCountDown()
        // Only onComplete acts; onSubscribe keeps the disposable so cancelCountDown can stop a
        // timer that has not fired yet.
        Observable.timer(6 * 100, TimeUnit.MILLISECONDS).task(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                countDownDisposable = d
            }

            override fun onNext(t: Long) {

            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {
                setExpand()
            }
        })
    }

    private fun cancelCountDown() {
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
            countDownDisposable?.dispose()
        }
    }
}
