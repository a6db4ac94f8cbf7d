/*
 * Shows and hides a location-permission explanation banner laid over the activity's root view,
 * with an enter and an exit animation. The banner view is inflated once, then reused. It is
 * attached at full width with wrapped height and kept hidden until the enter animation starts. On
 * hide, once the exit animation ends, it is hidden again and removed from its parent on a later
 * posted pass. A later show therefore re-attaches the same view.
 */
package com.valneno.module.consult.center.consultants.filter.city

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.valneno.smileback.R
import com.open.qskit.extension.getRootView

class JDConsultLocationExplainTipHelper(val context: Context) {

    /**
     * Inflated on the first show and kept after removal, so every show reuses this one view
     * instance.
     */
    private var explainView: View? = null

    fun showPermissionExplainTip() {
        // An Activity is needed to reach the root view, so any other context makes this a no-op.
        if (context !is Activity) return
        val rootView = context.getRootView()
        if (explainView == null) {
            explainView = LayoutInflater.from(context)
                .inflate(R.layout.view_consult_location_explain, null)
        }
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val locationExplainEnter = explainView
        // Stays GONE until onAnimationStart makes it visible, so the banner is not drawn before
        // the enter animation runs.
        explainView?.visibility = View.GONE

        // Added only while detached, because a view that already has a parent cannot be added
        // again; repeated shows just replay the animation.
        if (explainView?.parent == null) {
            rootView.addView(locationExplainEnter, params)
        }
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.location_explain_enter)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                explainView?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        explainView?.startAnimation(animation)


    }

    fun hidePermissionExplainTip() {
        if (context !is Activity) return
        // Skips the exit animation when the banner was never shown or is already off-window.
        if (explainView != null && explainView?.isAttachedToWindow == true) {
            if (explainView?.parent != null) {
                val animation =
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.location_explain_out
                    )
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        explainView?.visibility = View.GONE
                        // Removal is posted instead of done inside onAnimationEnd, so the view
                        // leaves the hierarchy after the current animation callback has returned.
                        explainView?.post {
                            val parent = explainView?.parent
                            if (parent != null && parent is ViewGroup) {
                                if (parent.isAttachedToWindow) {
                                    parent.removeView(explainView);
                                }

                            }
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
                explainView?.startAnimation(animation)
            }
        }
    }

}
