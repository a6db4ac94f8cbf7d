/*
 * Holds at most one dismissible greeting card, chosen by data.rule. Rule 3 shows an intake card
 * and rule 10 shows a renew card, each only when sayHelloData is present; any other case clears
 * the container. A child of the right type is reused and only rebound. A close tap collapses the
 * card with a height-and-fade animation tracked in anim and tells the view model which rule was
 * closed. The container hides itself whenever it ends up empty.
 */
package com.valneno.module.home.main.view.consult.content

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.children
import com.valneno.module.home.main.JDHomeConsultVM
import com.valneno.module.home.main.model.JDHomeConsultData

class JDHomeConsultCatContentView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private val vm = JDHomeConsultVM()

    fun setData(data: JDHomeConsultData) {
        // New data arriving during a collapse cancels the animation and drops the half-hidden
        // card, so a fresh card is built instead of reusing it. Cancelling also runs the end
        // listener, which resets anim to null.
        if (anim != null) {
            anim?.cancel()
            removeAllViews()
        }

        // Only the first child is inspected, because this container never holds more than one
        // card.
        val view = children.firstOrNull()

        if (data.rule == 3 && data.sayHelloData != null) {
            if ((view is JDHomeConsultCatIntakeView)) {
                view.setData(data.sayHelloData!!)
            } else {
                removeAllViews()
                JDHomeConsultCatIntakeView(context).apply {
                    // This lambda sits inside the new card's apply block, so this refers to the
                    // card, which is what gets collapsed, and the rule number matches the branch
                    // that built it.
                    onClickClose = {
                        animHideView(this)
                        vm.closeCatHello(3)
                    }
                    setData(data.sayHelloData!!)
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    this@JDHomeConsultCatContentView.addView(this, -1, -2)
                }
            }

        } else if (data.rule == 10 && data.sayHelloData != null) {
            if ((view is JDHomeConsultCatRenewView)) {
                view.setData(data.sayHelloData!!)
            } else {
                removeAllViews()
                JDHomeConsultCatRenewView(context).apply {
                    onClickClose = {
                        animHideView(this)
                        vm.closeCatHello(10)
                    }
                    setData(data.sayHelloData!!)
                    this@JDHomeConsultCatContentView.addView(this, -1, -2)
                }
            }

        } else {
            removeAllViews()
        }

        visibility = if (children.firstOrNull() == null) {
            GONE
        } else {
            VISIBLE
        }
    }

    /**
     * Non-null only while a collapse is running. It lets animHideView ignore repeat close taps and
     * lets setData detect a collapse in progress.
     */
    private var anim: ValueAnimator? = null

    private fun animHideView(view: View) {

        if (anim != null) {
            return
        }
        // The starting height is read once and used to scale alpha. For example, with a height of
        // 300 and a current value of 150, alpha is 0.5.
        val height = view.height
        anim = ValueAnimator.ofInt(height, 0).apply {
            duration = 200
            interpolator = LinearInterpolator()
            repeatCount = 0

            addUpdateListener {
                (it.animatedValue as? Int)?.let { value ->
                    view.layoutParams?.height = value
                    // Reassigning the same params object requests a new layout so the changed
                    // height takes effect.
                    view.layoutParams = view.layoutParams
                    view.alpha = value.toFloat() / height
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // After the collapse the card is hidden and removed from its parent, so the
                    // next setData finds no matching child and builds a new card.
                    view.visibility = GONE

                    anim = null

                    val parent = view.parent ?: return
                    if (parent is ViewGroup) {
                        parent.removeView(view)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }

        anim?.start()
    }
}
