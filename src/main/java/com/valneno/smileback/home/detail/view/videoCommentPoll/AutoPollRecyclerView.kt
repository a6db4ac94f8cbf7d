package com.valneno.smileback.home.detail.view.videoCommentPoll

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that scrolls itself up slowly while started, for the comments running over a video. It
 * takes no touches, so taps reach the video beneath it.
 */
class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var running = false

    private val pollTask = object : Runnable {
        override fun run() {
            if (!running) return
            scrollBy(STEP, STEP)
            postDelayed(this, DELAY_MS)
        }
    }

    fun start() {
        if (running) return
        running = true
        postDelayed(pollTask, DELAY_MS)
    }

    fun stop() {
        running = false
        removeCallbacks(pollTask)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean = false

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STEP = 1
        const val DELAY_MS = 30L
    }
}
