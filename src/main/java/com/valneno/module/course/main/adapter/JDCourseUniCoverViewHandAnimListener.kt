/*
 * Restarts the first point's animation and moves the hand hint when another animation ends, for
 * the grow-road cover view bound by binding. When that animation ends, layoutPoint1Anim plays on
 * layoutPoint1 and point1. All four hand views are then hidden, and the one picked by index goes
 * to the cover view's showHandAni.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import com.valneno.smileback.databinding.JdCourseUniConsultGrowRoadCoverViewBinding

class JDCourseUniCoverViewHandAnimListener constructor(private val binding: JdCourseUniConsultGrowRoadCoverViewBinding, private val layoutPoint1Anim: TranslateAnimation, private val index: Int, private val view: JDCourseUniCoverView) : Animation.AnimationListener {
    /**
     * Repeat and start are left empty; all of the work happens on end.
     */
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        // One layoutPoint1Anim object drives both views, so the layout and the point move with the
        // same timing.
        binding.layoutPoint1.startAnimation(layoutPoint1Anim)
        binding.point1.startAnimation(layoutPoint1Anim)
        // hide every hand, then animate only the one for the current step
        when (index) {
            // index counts from 1, so 1 picks hand1 and 4 picks hand4. Any other value matches no
            // branch: the hands keep their current visibility, but the point-1 animation above
            // still starts.
            1 -> {
                binding.hand1.visibility = View.GONE
                binding.hand2.visibility = View.GONE
                binding.hand3.visibility = View.GONE
                binding.hand4.visibility = View.GONE
                view.showHandAni(binding.hand1)
            }
            2 -> {
                binding.hand1.visibility = View.GONE
                binding.hand2.visibility = View.GONE
                binding.hand3.visibility = View.GONE
                binding.hand4.visibility = View.GONE
                view.showHandAni(binding.hand2)
            }
            3 -> {
                binding.hand1.visibility = View.GONE
                binding.hand2.visibility = View.GONE
                binding.hand3.visibility = View.GONE
                binding.hand4.visibility = View.GONE
                view.showHandAni(binding.hand3)

            }
            4 -> {
                binding.hand1.visibility = View.GONE
                binding.hand2.visibility = View.GONE
                binding.hand3.visibility = View.GONE
                binding.hand4.visibility = View.GONE
                view.showHandAni(binding.hand4)
            }
        }
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
