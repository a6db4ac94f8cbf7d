/*
 * Shows a looping Lottie tip banner at a fixed 206 by 31 dp, with an invisible 25 dp square tap
 * area at its end that reports closing through closeListener. The skin helper picks the dark or
 * light animation and starts it, and it receives this view's attach and detach events.
 */
package com.valneno.module.user.question

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.valneno.module.user.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinViewHelper

class JDUserQuestionTipConsultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var closeListener: (() -> Unit)? = null

    private val lottieView = LottieAnimationView(context)
    private val closeView = View(context)
    /**
     * True loads the dark animation and false loads the light one; either is then played.
     */
    private val skinHelper = QSSkinViewHelper(context) {
        if (it) {
            lottieView.setAnimation(R.raw.jd_user_question_tip_consult_dark)
        } else {
            lottieView.setAnimation(R.raw.jd_user_question_tip_consult_light)
        }
        lottieView.playAnimation()
    }

    init {
        // Set before any animation is loaded, so each later load loops endlessly.
        lottieView.repeatCount = LottieDrawable.INFINITE
        addView(lottieView)
        // Transparent tap target at the end of the view that closes the tip
        closeView.onClick {
            closeListener?.invoke()
        }
        // Added last, so it lies above the animation and takes taps in that area.
        addView(
            closeView, LayoutParams(dp2px(25), dp2px(25)).also {
                it.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are ignored; the fixed 31 dp height leaves 3 dp above and below the
        // close area.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(dp2px(206), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(dp2px(31), MeasureSpec.EXACTLY)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinHelper.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinHelper.onDetachedFromWindow()
    }

}
