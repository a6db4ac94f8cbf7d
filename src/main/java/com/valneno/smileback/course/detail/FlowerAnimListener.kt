/*
 * When the flower animation ends, passes the activity's float view to the callback and hides the
 * flower view; start, cancel and repeat events are ignored.
 */
package com.valneno.smileback.course.detail

import android.animation.Animator
import android.view.View

class FlowerAnimListener(private val callback: (View) -> Unit, private val activity: JDCourseDetailActivity) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        callback(activity.binding.courseFloatView)
        activity.binding.courseFlowerView.visibility = View.GONE
        // Detaches the activity's stored listener and clears it, so a later end event skips the
        // removal.
        activity.listener?.let {
            activity.binding.courseFlowerView.removeAnimatorListener(activity.listener)
            activity.listener = null
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
