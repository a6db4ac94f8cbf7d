/*
 * Floating consultant button with a text panel and a close control. Tapping the button passes the
 * view to onClickListener and records two tracking events. Tapping close animates the panel away
 * and stores the dismissal time in JDCourseUniFloatSP. That stored time hides the panel and close
 * control at construction, and blocks setText's fade-in, until the calendar day changes.
 */
package com.valneno.module.course.main.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.valneno.smileback.databinding.JdCourseCollegeFloatButtonBinding
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseUniFloatButton(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    var onClickListener: ((View) -> Unit)? = null

    private val binding = JdCourseCollegeFloatButtonBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        // The panel was already dismissed today, so it starts hidden.
        if (!JDCourseUniFloatSP.showFloatContent()) {
            binding.floatClose.visibility = GONE
            binding.layoutContent.visibility = GONE
        }

        binding.root.onClick {
            onClickListener?.invoke(it)
            QSTrackerSensorsClick.trackButtonClick(it, "course_consultant")
            QSTrackerClick.track(it, "course_consultant")
        }

        binding.floatClose.onClick {
            hideLayout()
            QSTrackerSensorsClick.trackButtonClick(it, "close_explain")
            QSTrackerClick.track(it, "close_explain")
        }
    }

    private fun hideLayout() {
        // The clip starts as the full panel so each frame can narrow it from the right.
        binding.layoutContent.pivotX = binding.layoutContent.width.toFloat()
        val rect = Rect(0, 0, binding.layoutContent.width, binding.layoutContent.height)
        binding.layoutContent.clipBounds = rect

        // The clip width shrinks while the panel slides right by the same amount, so the visible
        // part keeps its right edge fixed. Example: with width 200, halfway through, the clip's
        // right edge is 100 and translationX is 100, so local pixels 0 to 100 draw at 100 to 200.
        val animator = ValueAnimator.ofInt(binding.layoutContent.width, 0)
        animator.addUpdateListener {
            rect.right = it.animatedValue as Int
            binding.layoutContent.clipBounds = rect
        }

        val animator1 = ObjectAnimator.ofFloat(
            binding.layoutContent, "translationX",
            0f, binding.layoutContent.width.toFloat()
        )

        val set = AnimatorSet()
        set.playTogether(animator, animator1)
        set.interpolator = AccelerateInterpolator()
        set.duration = 200
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Visibility and the stored time change only after the collapse completes, so the
                // panel stays laid out while it animates.
                binding.layoutContent.visibility = GONE
                binding.floatClose.visibility = GONE
                JDCourseUniFloatSP.setShowFloatContentTime()
            }
        })
        set.start()
    }

    fun setText(animationText: String?, flag: Int) {
        binding.floatText.text = animationText
        // The text is always updated, but the one-second fade-in from transparent runs only for
        // flag 1 while the panel is still allowed today.
        if (flag == 1 && JDCourseUniFloatSP.showFloatContent()) {
            ObjectAnimator.ofFloat(binding.root, "alpha", 0f, 1f).setDuration(1000).start()
        }
    }
}
