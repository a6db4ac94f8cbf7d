/*
 * Shows an 8dp-rounded placeholder block that pulses by cross-fading two child views. startAnim
 * runs an endless 1200 ms animator from 0 to 100 and back to 0. stopAnim discards the animator and
 * resets the views so loadingView1 shows. Attach and detach cancel and restart a kept animator
 * without replacing it.
 */
package com.valneno.module.consult.intake.online.select_time.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class JDIntakeCenterLoadingBlock @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIFrameLayout(context, attributeSet) {

    /**
     * These lazy lookups only work because init inflates the layout into this view before either
     * is read.
     */
    private val loadingView1: View by lazy { findViewById(R.id.loadingView1) }
    private val loadingView2: View by lazy { findViewById(R.id.loadingView2) }

    init {
        LayoutInflater.from(context).inflate(
            R.layout.consult_view_intake_center_loading_block, this
        )
        setRadius(8.dp2px())
    }

    private var animator: ValueAnimator? = null

    fun startAnim() {
        // Prevents a second animator while one runs; an existing animator that is not running,
        // such as after detach, is replaced.
        if (animator == null || animator?.isRunning == false) {
            animator = ValueAnimator.ofInt(0, 100, 0).apply {
                repeatCount = ValueAnimator.INFINITE
                duration = 1200
                addUpdateListener {
                    it.animatedValue.let { value ->
                        interpolator = LinearInterpolator()
                        if (value is Int) {
                            // For example, value 25 gives loadingView1 alpha 0.75 and loadingView2
                            // 0.25; at 100, reached at 600 ms, only loadingView2 shows.
                            loadingView1.alpha = (100 - value) / 100f
                            loadingView2.alpha = value / 100f
                        }
                    }
                }
            }
            animator?.start()
        }
    }

    fun stopAnim() {
        animator?.cancel()
        // Clearing the reference means onAttachedToWindow will not restart the block after a stop.
        animator = null
        loadingView1.alpha = 1f
        loadingView2.alpha = 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts from the beginning only when an animator is still kept, that is, after a detach
        // rather than a stopAnim.
        animator?.takeIf { !it.isRunning }?.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

}
