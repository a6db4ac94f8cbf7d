/*
 * Shows a welcome panel with an avatar and a description whose lines fade in one after another.
 * setWelcomeInfo loads the avatar and trims the message container back to its first child. It
 * hides that child, adds one hidden text view per line, then posts startShowAnim. That method
 * waits 200 ms and starts playIndexAnim, which animates one child and moves on to the next when
 * the animation ends. Every setWelcomeInfo call increments the shared animGeneration counter. Each
 * posted or chained step compares the value it captured against it, so only the latest call's
 * sequence keeps running. The start button and scroll changes forward to two optional callbacks.
 */
package com.valneno.module.consult.intake.center.page.welcome

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.valneno.module.consult.intake.center.bean.CaseManagerVo
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlinx.android.synthetic.main.consult_view_intake_cm_time_selector.view.*

/**
 * 干预中心的欢迎View
 */
class JDIntakeCenterSayHiView constructor(
    context: Context,
    attr: AttributeSet? = null
) : QMUIConstraintLayout(context, attr) {

    // The layout must be inflated before the listeners are attached, because the synthetic view
    // accessors read from it. The callbacks are invoked with ?., so they may be assigned later or
    // left null.
    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_intake_cm_time_selector, this)
        btnWelcomeStart.onClick {
            onStartClick?.invoke()
        }
        svWelcomeContent.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            onScrollChangedListener?.invoke()
        }
    }

    // Runs on every scroll change of svWelcomeContent. getScrollDistance gives the current offset.
    var onScrollChangedListener: (() -> Unit)? = null

    var onStartClick: (() -> Unit)? = null
    // Counts setWelcomeInfo calls, so that a pending or running animation sequence can tell
    // whether it has been replaced.
    private var animGeneration = 0

    @SuppressLint("SetTextI18n")
    fun setWelcomeInfo(cmVO: CaseManagerVo?, desc: String?) {
        GlideUtils.loadImage(
            ivWelcomeCMAvatar,
            JDNetwork.getImageURL(cmVO?.cmImage),
            com.valneno.module.R.drawable.cucc_selector_button_cucc
        )

        // Views are removed from the end until only child 0 remains. That child comes from the
        // layout and is kept across calls.
        while (layoutWelcomeMsgInfo.childCount > 1) {
            layoutWelcomeMsgInfo.removeView(layoutWelcomeMsgInfo.getChildAt(layoutWelcomeMsgInfo.childCount - 1))
        }
        // The kept first child is hidden as well, so it also fades in again.
        layoutWelcomeMsgInfo.children.forEach {
            it.visibility = View.INVISIBLE
        }
        // For example, "a\nb" adds two text views. A null desc adds none, and an empty string adds
        // a single empty view.
        desc?.split("\n")?.forEach { str ->
            val textView = AppCompatTextView(context).apply {
                textSize = 13f
                setTextColor(Color.parseColor("#3A3A3A"))
                text = str
                setLineSpacing(dp2px(3).toFloat(), 1f)
                visibility = View.INVISIBLE
            }
            layoutWelcomeMsgInfo.addView(textView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp2px(3)
            })
        }

        // The start is posted to a later turn of the main thread. If another call arrives before
        // it runs, the generation no longer matches and the old start is dropped.
        val generation = ++animGeneration
        post { if (generation == animGeneration) startShowAnim() }
    }

    private fun startShowAnim() {
        // The first child is always kept, so it is animated even when no lines were added.
        if (layoutWelcomeMsgInfo.childCount > 0) {
            val generation = animGeneration
            postDelayed({
                if (generation == animGeneration) playIndexAnim(0)
            }, 200)
        }
    }

    private fun playIndexAnim(index: Int) {
        // The sequence stops if the view is hidden or detached, and the remaining lines stay
        // invisible.
        if (visibility != View.VISIBLE || !isAttachedToWindow) {
            return
        }
        // This is the end of the sequence, reached once every child has been shown.
        if (index >= layoutWelcomeMsgInfo.childCount) {
            return
        }

        val generation = animGeneration
        val childView = layoutWelcomeMsgInfo.getChildAt(index)

        val alphaAnim = ObjectAnimator.ofFloat(childView, "alpha", 0f, 1f)
        // Each line rises 8 pixels into place while its alpha goes from 0 to 1.
        val transTopAnim = ObjectAnimator.ofFloat(childView, "translationY", 8f, 0f)
        childView.pivotX = 0f
        childView.pivotY = 0f
        val set = AnimatorSet()
        set.duration = 1000
        set.play(alphaAnim).with(transTopAnim)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                // Alpha starts at 0, so the line becomes visible without a flash.
                childView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animator) {
                // Lines play one after another. With three children, the last one finishes about
                // 3.2 s after the start: 200 ms of delay plus 3 × 1000 ms. A newer call of
                // setWelcomeInfo ends this chain.
                if (generation == animGeneration) playIndexAnim(index + 1)
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }
        })
        set.start()
    }

    // Returns the current vertical scroll offset of the content in pixels, for callers reacting to
    // onScrollChangedListener.
    fun getScrollDistance(): Int {
        return svWelcomeContent.scrollY
    }

}
