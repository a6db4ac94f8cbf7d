/*
 * A self-running promo tile that loops a short animation and opens the game on tap. A cat slides
 * up, a "hi" label pops in and bobs, and both fade out; when the set ends, the view reposts itself
 * to play again 500 ms later. Lifecycle events, window attach and detach, and visibility changes
 * all go through updateRunning. That method starts or cancels the set only when the combined
 * running state flips. Tapping the tile sends two tracking events and routes to "/game".
 */
package com.valneno.module.home.main.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.valneno.smileback.databinding.JdHomeViewGameBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.kotlin.onClick

/**
 * 猫狗游戏
 */
class JDHomeGameView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), LifecycleEventObserver, Runnable {

    private val binding: JdHomeViewGameBinding by lazyCreateBinding(this, true)
    private val animatorSet: AnimatorSet
    /**
     * Set true on ON_RESUME and false on ON_PAUSE or detach, so after a reattach the loop waits
     * for the next resume.
     */
    private var mStarted: Boolean = false
    /**
     * Last value computed by updateRunning; the end listener and run() read it so a stopped view
     * never restarts the set.
     */
    private var mRunning: Boolean = false

    init {

        val set = AnimatorSet()

        /* 猫咪入场；猫咪沿Y轴上移入场 */
        val animatorCatIn = ObjectAnimator.ofFloat(binding.catView, "translationY", 21.dp2px().toFloat(), 0f).apply {
            duration = 300
            interpolator = OvershootInterpolator()
            addListener(object : Animator.AnimatorListener {
                // Each loop begins from the faded-out state the previous loop left behind, so the
                // label is shrunk to zero and both views are made opaque again here.
                override fun onAnimationStart(animation: Animator) {
                    binding.hiView.scaleX = 0f
                    binding.hiView.scaleY = 0f
                    binding.hiView.alpha = 1f
                    binding.catView.alpha = 1f
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
        }

        /* hi标签；猫咪入场时标签缩放并向右上方入场 */
        val animatorHiIn = ValueAnimator.ofFloat(0f, 1f).apply {
            // The label starts popping in 200 ms into the cat's 300 ms entrance.
            startDelay = 200
            duration = 300
            interpolator = OvershootInterpolator()
            val hiDp = 6.dp2px()
            addUpdateListener { animator ->
                binding.hiView.scaleX = (animator.animatedFraction).toFloat()
                binding.hiView.scaleY = (animator.animatedFraction).toFloat()
                // The offset shrinks from 6dp to 0, so the label slides in from down-left.
                // animatedFraction is the interpolated fraction, so the overshoot briefly pushes
                // scale past 1 and the offset past 0.
                val hiDpOffset = hiDp * (1 - animator.animatedFraction)
                binding.hiView.translationX = -hiDpOffset
                binding.hiView.translationY = hiDpOffset
            }
        }

        /* hi标签；hi标签上下颠簸 */
        val animatorHi = ObjectAnimator.ofFloat(binding.hiView, "translationY", 0f, -(2.dp2px().toFloat()), 0f).apply {
            // Inside the set, this delay counts from the end of animatorHiIn, which is the bob's
            // only predecessor.
            startDelay = 200 + 100
            duration = 1000 * 2
            // One repeat plays the 2 s bob twice, 4 s in all.
            repeatCount = 1
        }

        /* Hi标签与猫咪统一淡出 */
        val animatorCatOut = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            addUpdateListener { animator ->
                val alpha = (1 - animator.animatedFraction)
                binding.hiView.alpha = alpha
                binding.catView.alpha = alpha
            }
        }


        // Timeline: cat and label start together, label entrance ends at 500 ms, bob runs from 800
        // to 4800 ms, fade ends near 5100 ms, then a 500 ms pause before the next loop.
        set.play(animatorCatIn).
            with(animatorHiIn)
        set.play(animatorHiIn).
            before(animatorHi)

        set.play(animatorHi).before(animatorCatOut)

        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // AnimatorSet.cancel also triggers this callback; mRunning is already false by then,
            // so a cancelled loop is not rescheduled.
            override fun onAnimationEnd(animation: Animator) {
                if (mRunning) {
                    postDelayed(this@JDHomeGameView, 500)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        animatorSet = set

        /* lifecycle observer */
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)

        /* 点击入口：统计并跳转游戏 */
        binding.root.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "猫狗游戏")
            QSTrackerClick.track(it,"game")
            QSRouters.build(it.context).navigation("/game")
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
        mStarted = false
        updateRunning()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateRunning()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                mStarted = true
                updateRunning()
            }
            Lifecycle.Event.ON_PAUSE -> {
                mStarted = false
                updateRunning()
            }
            else -> {
            }
        }
    }

    override fun run() {
        // The running state can change during the 500 ms delay, so it is checked again before
        // restarting.
        if (mRunning) {
            animatorSet.start()
        }
    }

    private fun updateRunning() {
        // All three conditions must hold, for example resumed and attached but set to GONE means
        // stopped. Only this view's own visibility is tested.
        val running = mStarted && isAttachedToWindow && visibility == VISIBLE
        // Acting only on changes keeps repeated calls with an unchanged state from restarting a
        // set that is mid-play.
        if (running != mRunning) {
            mRunning = running
            if (running) {
                animatorSet.start()
            } else {
                animatorSet.cancel()
                // Drops any pending 500 ms restart, so a stop followed by a quick start does not
                // queue a second loop.
                removeCallbacks(this)
            }
        }
    }
}
