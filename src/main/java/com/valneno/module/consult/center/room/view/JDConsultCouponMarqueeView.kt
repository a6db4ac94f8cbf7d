/*
 * Vertical marquee that cycles coupon texts through a ViewSwitcher holding two text views, sliding
 * each one in and out with the marquee animations. setViewData fills the current and next views,
 * sets the period and calls start. start posts the runnable on the main looper, and the runnable
 * shows the next text and reschedules itself while isFlipping stays true. stop, and detaching from
 * the window, clear the flag and remove the pending callback.
 */
package com.valneno.module.consult.center.room.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import com.valneno.smileback.R
import com.open.qskit.skin.view.QSSkinTextView

class JDConsultCouponMarqueeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ViewSwitcher(context, attributeSet) {
    private val mHandler = Handler(Looper.getMainLooper())

    private var mData: MutableList<String>? = null
    private var mPosition = 0

    private var isFlipping = false
    private var interval = 3000L

    override fun showNext() {
        if (mData.isNullOrEmpty()) {
            return
        }
        // Wraps back to the first item, so with three texts the position runs 0, 1, 2, 0. The text
        // goes into the hidden view before super.showNext swaps it in.
        var next = mPosition + 1
        if (next >= mData!!.size) {
            next = 0
        }
        val view = nextView
        if (view is QSSkinTextView) {
            view.text = mData!![next]
        }
        mPosition = next
        super.showNext()
    }

    fun setViewData(message: MutableList<String>?, interval: Long) {
        this.mData = message
        // The interval argument is in seconds. 0 gives a 5000 ms period and 3 gives 3000 ms.
        if (interval == 0L) {
            this.interval = 5000
        } else {
            this.interval = interval * 1000
        }
        // A null or empty list hides the view and returns before start, so no flipping begins.
        if (message.isNullOrEmpty()) {
            this.visibility = GONE
            return
        }
        var view = currentView
        if (view is QSSkinTextView) {
            view.text = message[0]
        }
        if (mData!!.size > 1) {
            view = nextView
            if (view is QSSkinTextView) {
                view.text = message[1]
            }
        }
        mPosition = 0
        start()
    }

    fun getCurrentText(): String? {
        return if (!mData.isNullOrEmpty() && mPosition < mData!!.size) {
            mData?.get(mPosition)
        } else {
            null
        }
    }

    fun start() {
        if (mData.isNullOrEmpty()) {
            return
        }
        isFlipping = true
        // Removing the callback first keeps at most one pending post, so repeated start calls do
        // not shorten the period.
        mHandler.removeCallbacks(runnable)
        mHandler.postDelayed(runnable, interval)
    }

    fun stop() {
        if (!isFlipping) {
            return
        }
        isFlipping = false
        mHandler.removeCallbacks(runnable)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    private val runnable:Runnable = Runnable{
        // Checking the flag here stops a post that was already queued from advancing once stop has
        // been called.
        if (!isFlipping) {
            return@Runnable
        }
        showNext()
        start()
    }

    init{
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.marquee_enter)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.marquee_out)
        setFactory {
            val view = QSSkinTextView(context)
            view.setSkinTextColor(0xFF7D7E82L, 0xFF7D7E82L)
            view.textSize = 12f
            view.gravity = Gravity.CENTER_VERTICAL
            view.setLines(2)
            view.ellipsize = TextUtils.TruncateAt.END
            view
        }
    }
}
