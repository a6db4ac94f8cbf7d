/*
 * When the animation it listens to ends, this listener starts layoutPoint2Anim on layoutPoint2 and
 * point2 of the grow-road item binding. It touches no hands and keeps no state beyond its two
 * constructor values.
 */
package com.valneno.module.course.main.adapter

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import com.valneno.smileback.databinding.JdCourseUniItemConsultGrowRoadViewBinding

class JDCourseUniAdapterPoint2AnimListener constructor(private val binding: JdCourseUniItemConsultGrowRoadViewBinding, private val layoutPoint2Anim: TranslateAnimation) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Both views get the same animation object, so they move together.
        binding.layoutPoint2.startAnimation(layoutPoint2Anim)
        binding.point2.startAnimation(layoutPoint2Anim)
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
