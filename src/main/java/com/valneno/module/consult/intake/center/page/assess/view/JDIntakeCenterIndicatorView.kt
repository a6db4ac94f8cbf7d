/*
 * Draws one position marker in a row of step indicators, with divider lines on either side, an
 * icon for locked, unlocked or completed, and an optional looping Lottie highlight. setData must
 * run first, because it stores the marker's position and the showAnim flag that the selection and
 * scroll callbacks read. Those callbacks set the marker's scale, from 0.8 up to full size, and
 * they start or stop the highlight.
 */
package com.valneno.module.consult.intake.center.page.assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.valneno.module.consult.intake.center.bean.JDIntakeAssessWork
import com.valneno.smileback.R
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import androidx.appcompat.widget.AppCompatImageView

class JDIntakeCenterIndicatorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet ?= null
): QMUIConstraintLayout(context, attributeSet) {

    /**
     * Scale for a marker that is not selected; 1 is the selected size.
     */
    private val scaleRatio = 0.8f

    private var totalCount = 0
    private var thisPos = 0
    private var work: JDIntakeAssessWork? = null
    private var showAnim = false
    /**
     * Makes the animation asset load only once per view.
     */
    private var hasLoadAnim = false

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_intake_center_indicator, this)
    }

    fun setData(thisPos: Int, totalCount: Int, work: JDIntakeAssessWork, showAnim: Boolean) {
        this.thisPos = thisPos
        this.totalCount = totalCount
        this.work = work
        this.showAnim = showAnim

        // Example with totalCount 3: position 0 hides the left divider, position 2 hides the right
        // one, and position 1 shows both.
        findViewById<AppCompatImageView>(R.id.ivPreDivider).visibility = if (thisPos > 0) View.VISIBLE else View.GONE
        findViewById<AppCompatImageView>(R.id.ivAfterDivider).visibility = if (thisPos < totalCount - 1) View.VISIBLE else View.GONE
        // A null unlock counts as locked.
        if (work.unlock == true) {
            // Status 2 means the assessment is completed
            if (work.status == 2) {
                findViewById<QMUIRadiusImageView2>(R.id.centerPoint).setImageResource(R.drawable.intake_indicator_completed)
            } else {
                findViewById<QMUIRadiusImageView2>(R.id.centerPoint).setImageResource(R.drawable.intake_indicator_unlocked)
            }
        } else {
            findViewById<QMUIRadiusImageView2>(R.id.centerPoint).setImageResource(R.drawable.intake_indicator_lock)
        }
    }

    fun onCurrentSelectChange(selectPosition: Int) {
        if (thisPos == selectPosition) {
            setPointScale(1f)
            setPointSelected(true)
        } else {
            setPointScale(scaleRatio)
            setPointSelected(false)
        }
    }

    fun onScroll(position: Int, positionOffset: Float, selectPosition: Int) {
        if (thisPos == position + 1) {
            // Example: position 1 with offset 0.25 gives marker 2 a scale of 0.85 and marker 1 a
            // scale of 0.95.
            setPointScale(scaleRatio + (1 - scaleRatio) * positionOffset)
        } else if (thisPos == position) {
            setPointScale(scaleRatio + (1 - scaleRatio) * (1 - positionOffset))
        } else {
            setPointScale(scaleRatio)
        }
        // The highlight always stops during a scroll and only returns through
        // onCurrentSelectChange.
        setPointSelected(false)
    }

    private fun setPointScale(scale: Float) {
        findViewById<QMUIRadiusImageView2>(R.id.centerPoint).scaleX = scale
        findViewById<QMUIRadiusImageView2>(R.id.centerPoint).scaleY = scale
    }

    private fun setPointSelected(enable: Boolean) {
        // The highlight plays only when the marker is selected and setData enabled animation; in
        // every other case it is cancelled and hidden.
        if (!(enable && showAnim)) {
            findViewById<LottieAnimationView>(R.id.animView).cancelAnimation()
            findViewById<LottieAnimationView>(R.id.animView).visibility = View.GONE
            return
        }
        findViewById<LottieAnimationView>(R.id.animView).visibility = View.VISIBLE
        if (!hasLoadAnim) {
            findViewById<LottieAnimationView>(R.id.animView).repeatCount = LottieDrawable.INFINITE
            findViewById<LottieAnimationView>(R.id.animView).setAnimation("lottie/intake_indicator_anim.json")
            hasLoadAnim = true
        }
        findViewById<LottieAnimationView>(R.id.animView).playAnimation()
    }

}
