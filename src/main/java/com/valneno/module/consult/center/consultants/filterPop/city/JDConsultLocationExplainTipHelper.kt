/*
 * Shows and hides a single tip view laid over the view returned by getRootView, animating it in
 * and out. The tip is inflated once, kept in explainView and reused across calls. Showing attaches
 * it if it is detached and keeps it invisible until the enter animation starts. Hiding removes it
 * from its parent only after the exit animation ends. Both calls do nothing unless the context is
 * an Activity.
 */
package com.valneno.module.consult.center.consultants.filterPop.city

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.open.qskit.extension.getRootView
import com.open.qskit.share.R

class JDConsultLocationExplainTipHelper(val context: Context) {

    /**
     * Null until the first show; after that it is kept even when detached, so a later show
     * reattaches the same instance.
     */
    private var explainView: View? = null

    fun showPermissionExplainTip() {
        if (context is Activity) {
            val rootView = getRootView(context)

            if (explainView == null) {
                explainView = LayoutInflater.from(context)
                    .inflate(R.layout.umeng_socialize_share, null)
            }

            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Hidden before the enter animation is started, so the tip does not appear at its
            // final place before the animation runs; onAnimationStart makes it visible.
            explainView?.visibility = View.GONE

            // Guards against adding the view twice, since addView throws when the child already
            // has a parent.
            if (explainView?.parent == null) {
                rootView.addView(explainView, params)
            }

            val animation = AnimationUtils.loadAnimation(
                context,
                com.valneno.smileback.R.anim.location_explain_enter
            )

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
    }

    fun hidePermissionExplainTip() {
        if (context is Activity) {
            // The hide is a no-op if the tip was never shown or is already detached, so calling it
            // repeatedly is harmless.
            if (explainView == null) return
            if (explainView?.isAttachedToWindow != true) return
            if (explainView?.parent == null) return

            val animation = AnimationUtils.loadAnimation(
                context,
                com.valneno.smileback.R.anim.location_explain_out
            )

            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    explainView?.visibility = View.GONE

                    // Removal is posted rather than done inside the end callback, so the view is
                    // not detached while the animation end is still being dispatched.
                    explainView?.post {
                        val parent = explainView?.parent

                        if (parent != null && parent is ViewGroup) {
                            if (parent.isAttachedToWindow) {
                                parent.removeView(explainView)
                            }
                        }
                    }
                }

                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })

            explainView?.startAnimation(animation)
        }
    }
}
