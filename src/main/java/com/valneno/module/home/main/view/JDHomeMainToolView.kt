/*
 * Loops a short attention animation on the toolbox child and, on click, passes navigation to the
 * toolbox route through the login helper. The loop runs only while three things hold together: the
 * hosting activity is resumed (tracked through its lifecycle), the view is attached, and the view
 * is VISIBLE. updateRunning recomputes this on every lifecycle, attach and visibility change. Each
 * cycle slides in, waits, fades out, then reposts itself through run() after 500ms, so one pass
 * takes about 300 + 3000 + 300 + 500 = 4100ms.
 */
package com.valneno.module.home.main.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.valneno.smileback.databinding.JdHomeMainViewToolBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.inflateBinding
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.kotlin.onClick

class JDHomeMainToolView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs), LifecycleEventObserver, Runnable {

    private val binding = inflateBinding(JdHomeMainViewToolBinding::class.java, LayoutInflater.from(context), this as ViewGroup, true)

    /**
     * mStarted is set only by ON_RESUME, ON_PAUSE and detach. mRunning holds the combined
     * condition and guards both reposting and run().
     */
    private var mStarted = false
    private var mRunning = false
    private val animatorSet: AnimatorSet

    init {
        val objectAnimator = ObjectAnimator.ofFloat(binding.toolBoxView, "translationY", 12.dp2px().toFloat(), 0f).apply {
            duration = 300
            interpolator = OvershootInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.toolBoxView.alpha = 1f
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        // The animator's own 1→0 values go unused; the listener sets alpha to 1 minus the
        // fraction, so after the 3000ms delay the child fades out over 300ms.
        val alphaAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            startDelay = 3000
            addUpdateListener {
                binding.toolBoxView.alpha = 1 - it.animatedFraction
            }
        }
        animatorSet = AnimatorSet().apply {
            play(objectAnimator).before(alphaAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // AnimatorSet.cancel also ends the set, but updateRunning clears mRunning
                    // before cancelling, so a stopped loop does not post itself again.
                    if (mRunning)
                        this@JDHomeMainToolView.postDelayed(this@JDHomeMainToolView, 500)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
        binding.root.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "心情工具箱")
            QSTrackerClick.track(it, "toolbox")

            JDUserHelper.byLogin(it.context) { ctx ->
                QSRouters.build(ctx).navigation("/users/toolbox")
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
        updateRunning()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? AppCompatActivity)?.lifecycle?.removeObserver(this)
        // Once the observer is removed no ON_PAUSE will arrive, so the started flag is cleared
        // here by hand.
        mStarted = false
        updateRunning()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateRunning()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            mStarted = true
            updateRunning()
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            mStarted = false
            updateRunning()
        }
    }

    override fun run() {
        if (mRunning)
            animatorSet.start()
    }

    private fun updateRunning() {
        val running = mStarted && isAttachedToWindow && visibility == VISIBLE
        // Acting only when the state changes keeps repeated calls from restarting a set that is
        // already running.
        if (running != mRunning) {
            mRunning = running
            if (running) {
                animatorSet.start()
            } else {
                animatorSet.cancel()
                this.removeCallbacks(this)
            }
        }
    }
}
