/*
 * Shows a countdown split into day, hour, minute and second labels and refreshes them once per
 * second. Setting a positive countDownTime cancels any running countdown and starts a new one, and
 * the labels show the starting value at once. An RxJava interval drives the ticks, and its
 * Disposable is kept in countDisposable. Detaching from the window cancels it; attaching again
 * restarts from the full countDownTime if no countdown is running.
 */
package com.valneno.smileback.live.live.liveRoom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valneno.smileback.R
import com.open.qskit.extension.DayDuration
import com.open.qskit.extension.HourDuration
import com.open.qskit.extension.MinuteDuration
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 直播倒计时视图
 */
class JDLiveCountDownView : LinearLayout{
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    /**
     * Set in onSubscribe and cleared on stop or on completion, so a non-null value means a
     * countdown subscription is live.
     */
    private var countDisposable: Disposable? = null
    var countDownTime: Long = 0
    set(value) {
        // Zero or negative values are ignored, so the previous value and any running countdown
        // stay as they are.
        if(value > 0){
            field = value
            startCountDown()
        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.jd_live_view_live_count_down, this)
        orientation = LinearLayout.HORIZONTAL
    }

    private fun startCountDown(){
        // Disposing the old subscription first keeps a single timer writing to the labels.
        stopCountDown()
        setTimeShow(countDownTime)
        // With countDownTime = 5, interval emits 0 to 4, take stops after five ticks, and map
        // shows 5, 4, 3, 2, 1; onComplete then shows 0.
        Observable
            .interval(1, TimeUnit.SECONDS)
            .take(countDownTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { countDownTime - it }
            .subscribe(object : Observer<Long>{
                override fun onSubscribe(d: Disposable) {
                    countDisposable = d
                }

                override fun onNext(t: Long) {
                    setTimeShow(t)
                }

                override fun onError(e: Throwable) {
                    // An error restarts the whole countdown from countDownTime.
                    startCountDown()
                }

                override fun onComplete() {
                    setTimeShow(0)
                    // Clearing the handle lets onAttachedToWindow tell that nothing is running.
                    countDisposable = null
                }

            })
    }

    private fun stopCountDown(){
        countDisposable?.let {
            if (!it.isDisposed) it.dispose()
            countDisposable = null
        }
    }

    override fun onAttachedToWindow() {
        // The restart uses the stored countDownTime, not the time left when the view was detached.
        if (countDisposable == null && countDownTime > 0){
            startCountDown()
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        stopCountDown()
        super.onDetachedFromWindow()
    }

    init {
        initView()
    }

    private fun setTimeShow(sec: Long) {
        val day = DayDuration()
        val hour = HourDuration()
        val minute = MinuteDuration()
        val liveTimer = sec
        // Each label is a quotient by one unit after taking the remainder by the next larger unit,
        // so every field stays below its parent unit.
        val dayStr = liveTimer / day
        val hourStr = liveTimer % day / hour
        val minStr = liveTimer % hour / minute
        val secStr = liveTimer % minute

        findViewById<QMUIRoundButton>(R.id.viewDayCount).text = "$dayStr"
        findViewById<QMUIRoundButton>(R.id.viewHourCount).text = "$hourStr"
        findViewById<QMUIRoundButton>(R.id.viewMinCount).text = "$minStr"
        findViewById<QMUIRoundButton>(R.id.viewSecCount).text = "$secStr"

    }

}
