/*
 * Frame view that inflates its layout and animates the icon inside it as a three-step wobble. The
 * init block builds wind-up, swing and settle animators and chains them into one AnimatorSet kept
 * in a field, which playAnim starts on demand. All three steps write the rotation and scale of the
 * same icon view, and each step starts from the values the previous one ended on.
 */
package com.valneno.module.mine.main.center.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import com.valneno.smileback.databinding.JdMineMainViewIntegralBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.inflateBinding

class JDMineMainIntegralView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = inflateBinding(JdMineMainViewIntegralBinding::class.java, LayoutInflater.from(context), this, true)

    private var animatorSet: AnimatorSet? = null

    init {
        val dp4 = 4.dp2px()
        setPadding(dp4, dp4, dp4, dp4)
        // A 4dp padding with clipToPadding off lets children draw into the padding, giving the
        // tilted, enlarged icon room.
        clipToPadding = false

        val windUpAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener { animator ->
                binding.integralIconView.rotation = animator.animatedFraction * -30f
                val scale = 1F + animator.animatedFraction * 0.2F
                binding.integralIconView.scaleX = scale
                binding.integralIconView.scaleY = scale
            }
        }
        val swingAnim = ObjectAnimator.ofFloat(binding.integralIconView, "rotation", -30F, 30F).apply {
            duration = 300
        }
        val settleAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = OvershootInterpolator()
            addUpdateListener { animator ->
                binding.integralIconView.rotation = (1F - animator.animatedFraction) * 30F
                val scale = 1F + (1F - animator.animatedFraction) * 0.2F
                binding.integralIconView.scaleX = scale
                binding.integralIconView.scaleY = scale
            }
        }
        // Wind up, swing across, then settle back with an overshoot
        animatorSet = AnimatorSet().apply {
            // Together these two before() calls run the steps strictly in sequence, 900 ms in
            // total.
            play(windUpAnim).before(swingAnim)
            play(swingAnim).before(settleAnim)
        }
    }

    fun playAnim() {
        animatorSet?.start()
    }
}
