/*
 * Reacts to the end of the course flower animation by passing the flower view to the callback,
 * hiding it, then detaching and clearing the activity's stored listener.
 */
package com.valneno.smileback.course.detail

import android.animation.Animator
import android.view.View

class CourseFlowerAnimatorListener (val callback: (View) -> Unit, val activity: JDCourseDetailActivity) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val courseFlowerView = activity.binding.courseFlowerView
        // The callback runs before the view is set to GONE, so it still gets the view while it is
        // visible.
        callback(courseFlowerView)
        courseFlowerView.visibility = View.GONE
        // Once the field is null, a later end event skips removal.
        if (activity.listener != null) {
            activity.binding.courseFlowerView.removeAnimatorListener(activity.listener)
            activity.listener = null
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
