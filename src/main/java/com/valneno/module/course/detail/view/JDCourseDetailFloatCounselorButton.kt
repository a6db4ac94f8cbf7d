/*
 * Floating counselor button whose content panel slides sideways in and out while a clip rectangle
 * reveals or hides it. hideLayout and showLayout each post a short delay and then run a 300 ms
 * AnimatorSet that animates the clip width and translationX together. The isHiding and isShowing
 * flags, together with the panel's visibility, stop a second call from starting the same animation
 * while one is pending or running. Both methods use the width and height the panel has at call
 * time. defaultShow hides the panel with no animation, and setFloatButtonText only sets the label.
 */
package com.valneno.module.course.detail.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.valneno.smileback.databinding.JdCourseDetailFloatCounselorButtonBinding

class JDCourseDetailFloatCounselorButton : FrameLayout {

    private val binding: JdCourseDetailFloatCounselorButtonBinding =
        JdCourseDetailFloatCounselorButtonBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(
        context,
        attributeSet
    ) {
    }

    private var isHiding = false
    private var isShowing = false

    fun hideLayout() {
        // Repeat calls do nothing while a hide is pending or running, and also when the panel is
        // GONE or INVISIBLE.
        if (isHiding || binding.layoutContent.visibility != VISIBLE) {
            return
        }
        isHiding = true
        binding.layoutContent.pivotX = binding.layoutContent.width.toFloat()
        // The size is captured before the delay, so the delayed lambda uses these values even if
        // layout changes during the 300 ms wait.
        val width = binding.layoutContent.width
        val height = binding.layoutContent.height
        binding.layoutContent.postDelayed({
            val animator = ValueAnimator.ofInt(width, 0)
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                // The clip shrinks from the left origin while the translation moves right by the
                // same amount. With width 200 at the halfway point, the clip keeps local x 0..100
                // and the view is shifted by 100, so the visible strip still ends at the panel's
                // original right edge.
                val clipRect = Rect(0, 0, value, height)
                binding.layoutContent.clipBounds = clipRect
            }
            val alphaAnimator = ObjectAnimator.ofFloat(binding.layoutContent, "translationX", 0f, width.toFloat())
            val set = AnimatorSet()
            set.playTogether(animator, alphaAnimator)
            // The set's interpolator is applied to both child animators, which keeps the clip and
            // the translation in step.
            set.interpolator = AccelerateInterpolator()
            set.duration = 300
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The panel goes GONE first, then translation and clip are reset so the next
                    // showLayout starts from a clean state.
                    binding.layoutContent.visibility = GONE
                    binding.layoutContent.translationX = 0f
                    binding.layoutContent.clipBounds = null
                    isHiding = false
                }

                // Android calls onAnimationEnd after onAnimationCancel, so a cancelled hide still
                // ends GONE with its state reset.
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    isHiding = false
                }
            })
            set.start()
        }, 300)
    }

    fun defaultShow() {
        // This sets GONE without animation and leaves the flags alone, so a hide or show already
        // posted still runs afterwards.
        binding.layoutContent.visibility = GONE
    }

    fun showLayout() {
        if (isShowing || binding.layoutContent.visibility == VISIBLE) {
            return
        }
        isShowing = true
        // Setting VISIBLE at once means a second call during the 100 ms wait is already stopped by
        // the visibility check.
        binding.layoutContent.visibility = VISIBLE
        val width = binding.layoutContent.width
        val height = binding.layoutContent.height
        // A zero-width clip plus a full-width offset keep the panel invisible during the wait
        // before the animation starts.
        val tempRect = Rect(0, 0, 0, height)
        binding.layoutContent.clipBounds = tempRect
        binding.layoutContent.translationX = width.toFloat()
        binding.layoutContent.postDelayed({
            // This is the reverse of hideLayout: the clip grows from 0 to width while translationX
            // returns from width to 0.
            val animator = ValueAnimator.ofInt(0, width)
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                val clipRect = Rect(0, 0, value, height)
                binding.layoutContent.clipBounds = clipRect
            }
            val alphaAnimator = ObjectAnimator.ofFloat(binding.layoutContent, "translationX", width.toFloat(), 0f)
            val set = AnimatorSet()
            set.playTogether(animator, alphaAnimator)
            set.interpolator = AccelerateInterpolator()
            set.duration = 300
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Clearing clipBounds removes the clip, so later size changes are not cut off
                    // at the width captured here.
                    binding.layoutContent.translationX = 0f
                    binding.layoutContent.clipBounds = null
                    isShowing = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    isShowing = false
                }
            })
            set.start()
        }, 100)
    }

    fun setFloatButtonText(text: String) {
        binding.floatText.text = text
    }
}
