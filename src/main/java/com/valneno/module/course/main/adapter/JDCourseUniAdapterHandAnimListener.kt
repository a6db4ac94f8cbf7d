/*
 * Restarts the fourth point's animation and moves the hand hint when another animation ends, for
 * the grow-road item bound by binding. When that animation ends, layoutPoint4Anim plays on
 * layoutPoint4 and point4. All four hand views are then hidden, and the one picked by index goes
 * to the adapter's showHandAni.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import com.valneno.smileback.databinding.JdCourseUniItemConsultGrowRoadViewBinding

class JDCourseUniAdapterHandAnimListener constructor(private val binding: JdCourseUniItemConsultGrowRoadViewBinding, private val layoutPoint4Anim: TranslateAnimation, private val index: Int, private val adapter: JDCourseUniAdapter) : Animation.AnimationListener {
    /**
     * Repeat and start are left empty; all of the work happens on end.
     */
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        // One layoutPoint4Anim object drives both views, so the layout and the point move with the
        // same timing.
        binding.layoutPoint4.startAnimation(layoutPoint4Anim)
        binding.point4.startAnimation(layoutPoint4Anim)
        // hide every hand, then animate only the one for the current step
        when (index) {
            // index counts from 1, so 1 picks hand1 and 4 picks hand4. Any other value matches no
            // branch: the hands keep their current visibility, but the point-4 animation above
            // still starts.
            1 -> {
                binding.hand1.visibility = View.GONE
                binding.hand2.visibility = View.GONE
                binding.hand3.visibility = View.GONE
                binding.hand4.visibility = View.GONE
                adapter.showHandAni(binding.hand1)
            }
            2 -> {
                binding.hand1.visibility = View.GONE
                binding.hand2.visibility = View.GONE
                binding.hand3.visibility = View.GONE
                binding.hand4.visibility = View.GONE
                adapter.showHandAni(binding.hand2)
            }
            3 -> {
                binding.hand1.visibility = View.GONE
                binding.hand2.visibility = View.GONE
                binding.hand3.visibility = View.GONE
                binding.hand4.visibility = View.GONE
                adapter.showHandAni(binding.hand3)

            }
            4 -> {
                binding.hand1.visibility = View.GONE
                binding.hand2.visibility = View.GONE
                binding.hand3.visibility = View.GONE
                binding.hand4.visibility = View.GONE
                adapter.showHandAni(binding.hand4)
            }
        }
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
