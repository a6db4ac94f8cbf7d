/*
 * A TextSwitcher that cycles one line at a time through a list of strings every 3000 ms. Cycling
 * runs only while a lifecycle owner set through setLifecycleOwner is resumed, the view is visible
 * and attached, and there is more than one string. Attach, detach, visibility, lifecycle events
 * and setData all go through updateRunning, which cancels any pending flip before posting a new
 * one, so at most one flip is ever queued. showIndex tracks the string on screen and getShowText
 * reads it.
 */
package com.open.qskit.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextSwitcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.open.qskit.R
import com.open.qskit.skin.view.QSSkinTextView

class QSMarqueeTextView : TextSwitcher ,LifecycleEventObserver{

    /**
     * Set true only by ON_RESUME; without a lifecycle owner the text never rotates.
     */
    private var mStarted = false

    private var list: List<String> = emptyList()

    private val mFlipInterval = 3000L

    private var mOwner: LifecycleOwner? = null

    var showIndex: Int = 0
        private set


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // TextSwitcher creates its two child views through this factory.
        setFactory {
            val view = QSSkinTextView(context)
            view.setLines(1)
            view.ellipsize = TextUtils.TruncateAt.END
            view.gravity = Gravity.CENTER_VERTICAL
            view.setTextSize(12F)
            view.setSkinTextColor(0XFF808080.toInt(), 0XFF999999.toInt())
            view.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            view
        }
        // Keeps in and out animations set from XML attributes; the defaults apply only when
        // neither was given.
        if (inAnimation == null && outAnimation == null) {
            setInAnimation(context, R.anim.qs_bottom_in)
            setOutAnimation(context, R.anim.qs_top_out)
        }
    }

    private val mFlipRunnable: Runnable = object : Runnable {
        override fun run() {
            // Wraps around: with 3 strings, index 2 goes to 3 and is reset to 0.
            showIndex += 1
            if (showIndex >= list.size) {
                showIndex = 0
            }
            setViewData(false, showIndex)
            // Reposts itself, so the loop continues until updateRunning removes it.
            postDelayed(this, mFlipInterval)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adding an observer to a lifecycle that is already resumed replays events up to the
        // current state, so ON_RESUME restarts cycling.
        mOwner?.lifecycle?.addObserver(this)
        updateRunning()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mOwner?.lifecycle?.removeObserver(this)
        // Cleared because the observer is removed, so no ON_PAUSE will arrive to clear it.
        mStarted = false
        updateRunning()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateRunning()
    }

    private fun updateRunning() {
        removeCallbacks(mFlipRunnable)
        // visibility is this view's own flag only, not whether its ancestors are shown.
        if (mStarted && visibility == VISIBLE && isAttachedToWindow && list.size > 1) {
            postDelayed(mFlipRunnable, mFlipInterval)
        }
    }
    fun setLifecycleOwner(owner: LifecycleOwner) {
        mOwner?.lifecycle?.removeObserver(this)
        // Cleared until the new owner reports ON_RESUME; if not attached, the observer is added in
        // onAttachedToWindow.
        mStarted = false
        mOwner = owner
        if (isAttachedToWindow) {
            owner.lifecycle.addObserver(this)
        }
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
    private fun setViewData(currentView: Boolean, index: Int) {
        val s = list[index]
        // setCurrentText changes the text without animation; setText animates it in on the next
        // view.
        if (currentView) {
            setCurrentText(s)
        } else {
            setText(s)
        }
    }

    fun setData(data: List<String>?, resetIndex: Boolean = false) {
        list = data ?: emptyList()
        if (resetIndex) {
            showIndex = 0
        } else {
            // Keeps the position when it still fits; index 4 with a new list of 3 goes back to 0.
            if (showIndex >= list.size) {
                showIndex = 0
            }
        }
        // An empty list sets no text, so whatever text was last set is not cleared.
        if (list.isNotEmpty()) {
            setViewData(true, showIndex)
        }
        updateRunning()
    }

    /**
     * Returns null when the list is empty.
     */
    fun getShowText(): String? {
        return list.getOrNull(showIndex)
    }
}
