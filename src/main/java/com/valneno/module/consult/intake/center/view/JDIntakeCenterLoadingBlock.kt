/*
 * A rounded placeholder card that pulses by cross-fading two inflated layers. startAnim builds an
 * endlessly repeating animator that moves their alphas in opposite directions. stopAnim cancels it
 * and shows only the first layer. Window attach and detach pause and resume an animator that is
 * still held.
 */
package com.valneno.module.consult.intake.center.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class JDIntakeCenterLoadingBlock(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIFrameLayout(context, attributeSet) {

    /**
     * Set by startAnim and cleared by stopAnim; detaching cancels it but keeps the reference, so
     * reattaching restarts it.
     */
    private var animator: ValueAnimator? = null

    private val loadingView1 by lazy { findViewById<View>(R.id.loadingView1) }

    private val loadingView2 by lazy { findViewById<View>(R.id.loadingView2) }

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_intake_center_loading_block, this)
        radius = dp2px(8)
    }

    fun startAnim() {
        // Repeated calls do not stack a second animator on one that is already running.
        if (animator?.isRunning != true) {
            // Cross-fade the two placeholder layers back and forth
            animator = ValueAnimator.ofInt(0, 100, 0).apply {
                repeatCount = ValueAnimator.INFINITE
                duration = 1200
                addUpdateListener {
                    val value = it.animatedValue
                    interpolator = LinearInterpolator()
                    if (value is Int) {
                        loadingView1.alpha = (100 - value) / 100F
                        loadingView2.alpha = value / 100F
                    }
                }
            }
            animator?.start()
        }
    }

    fun stopAnim() {
        animator?.cancel()
        // Clearing the reference keeps onAttachedToWindow from restarting a stopped pulse.
        animator = null
        loadingView1.alpha = 1F
        loadingView2.alpha = 0F
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator?.takeIf { !it.isRunning }?.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

}
