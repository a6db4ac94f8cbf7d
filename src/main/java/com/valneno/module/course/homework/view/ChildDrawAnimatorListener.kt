/*
 * Animator listener that sets needScaleSmall to true on the given QA view once an animation ends.
 */
package com.valneno.module.course.homework.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ChildDrawAnimatorListener(
    private val view: JDCourseDoHomeworkQAView,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.needScaleSmall = true
    }
}
