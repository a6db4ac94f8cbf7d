/*
 * Cycles a list of short text lines through a one-line switcher, showing one line per interval.
 * setViewData fills the current and next child and starts a timer on the main-thread handler. Each
 * tick runs runnable, which calls showNext to load the following line into the hidden child and
 * animate it in, then calls start to schedule the next tick. isFlipping gates the timer, and stop
 * or detaching from the window removes the pending tick.
 */
package com.valneno.module.consult.center.consultants.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import com.valneno.smileback.R
import com.open.qskit.skin.view.QSSkinTextView

class JDConsultMarqueeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) :
    ViewSwitcher(context, attributeSet) {

    private var mData: List<String>? = null
    private var mPosition = 0
    private var interval = 3000L
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * isFlipping is checked when the tick runs, so a tick already posted before stop does nothing.
     */
    private val runnable = Runnable {
        if (!isFlipping) {
            return@Runnable
        }
      
        showNext()
        start()
    }

    private var isFlipping = false

    init {
          setInAnimation(AnimationUtils.loadAnimation(context, R.anim.marquee_enter))
          setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.marquee_out))
        setFactory {
            QSSkinTextView(context).apply {
                setSkinTextColor(0XFF83A0CB, 0XFF83A0CB)
                textSize = 12f
                setLines(1);
                ellipsize = TextUtils.TruncateAt.END;
            }
        }
    }

    override fun showNext() {
        val data = mData
        if (data.isNullOrEmpty()) {
            return
        }
        // The index wraps to 0 after the last line. With 3 lines and mPosition 2, position is 3,
        // which is not below 3, so offset stays 0.
        var offset = 0
        val position = mPosition + 1
        if (position < data.size) {
            offset = position
        }
        val view = nextView
        if (view is QSSkinTextView) {
            view.text = data[offset]
        }
        mPosition = offset
        super.showNext()
    }

    /**
     * @param message 数据
     * @param duration 间隔时间(秒)
     */
    fun setViewData(message: List<String>?, duration: Long) {
        mData = message
        // duration is given in seconds, and 0 means 5 seconds. For example, duration 3 gives 3000
        // ms.
        interval = if (duration == 0L) 5000 else duration * 1000
        if (message.isNullOrEmpty()) {
            stop()
            this.visibility = GONE
            return
        }
        this.visibility = VISIBLE
        val view = currentView
        if (view is QSSkinTextView) {
            view.text = message[0]
        }
        // The next child is preloaded only when a second line exists. showNext writes the proper
        // text before every flip anyway.
        if (message.size > 1) {
            val view = nextView
            if (view is QSSkinTextView) {
                view.text = message[1]
            }
        }
        mPosition = 0
        this.start()
    }

    /**
     * 获取当前的文字
     */
    fun getCurrentText(): String? {
        mData?.let {
            // Returns null when there is no data, or when mPosition is past the end of a shorter
            // list.
            if (it.isNotEmpty() && mPosition < it.size) {
                return it[mPosition]
            }
        }
        return null
    }

    /**
     * 开始翻页
     */
    fun start() {
        isFlipping = true;
        // Removing the pending tick first keeps at most one tick queued, so repeated start calls
        // do not speed up flipping.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, interval);
    }

    fun stop() {
        if (!isFlipping) {
            return;
        }
        isFlipping = false;
        mHandler.removeCallbacks(runnable);
    }

    override fun onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

}
