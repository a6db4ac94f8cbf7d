/*
 * Animates a row of loading dots while the view is attached to a window. A 500ms Rx interval
 * cycles pointCount through 1, 2, 0. Each tick rewrites the title with pointCount + 1 dots, giving
 * 2, 3, then 1 dots. The timer starts on attach and is disposed on detach. show() and hide() only
 * change visibility.
 */
package com.valneno.module.msg.videoConsult.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.msg.databinding.JdMsgViewVideoConsultWaitBinding
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDVideoConsultWaitView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    private val binding = JdMsgViewVideoConsultWaitBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starting at 3 means the first tick computes 4 % 3 = 1, which gives 2 dots.
     */
    private var pointCount = 3
    private var loadingDisposable: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first tick comes after 500ms, so the text from the layout shows until then. Each
        // attach starts a new timer.
        loadingDisposable = Observable
            .interval(500,500,TimeUnit.MILLISECONDS)
            .io()
            .main()
            .subscribe {
                pointCount = (++pointCount)%3
                setLoadingText()
            }
    }

    private fun setLoadingText() {
        val stringBuilder = StringBuilder()
        (0..pointCount).forEach { _->
            stringBuilder.append(".")
        }
        binding.tvTitleLoading.text = stringBuilder
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticking so the timer no longer updates the detached view.
        loadingDisposable?.dispose()
    }

    fun show() {
        visibility = View.VISIBLE
    }
    fun hide() {
        visibility = View.GONE
    }

}
