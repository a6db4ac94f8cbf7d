/*
 * Shows a modal notice whose four tip texts have selected substrings recolored, and whose confirm
 * button only closes it after a five-second countdown. The init block builds the content first,
 * then starts an RxJava interval whose ticks update the timer label and whose completion sets
 * isClick and restyles the button. The click handler reads isClick, so the dialog stays open until
 * the countdown has completed. The subscription is kept in disposable and disposed when the dialog
 * leaves its window.
 */
package com.valneno.smileback.user.listen.main.hotLine.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdListenDialogNotificationBinding
import com.open.qskit.extension.onClick
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class JDListenNotificationDialog(context: Context) : JDCenterBaseDialog(context) {

    /**
     * Substrings of the first tip resource to highlight; tips2, tips3 and tips4 pair the same way
     * with the second, third and fourth tip resources in init.
     */
    private val tips1 = mutableListOf("6", "每周", "1.5小时", "次周", "1")

    private val tips2 = mutableListOf("3", "12次")

    private val tips3 = mutableListOf("可申请短期下线")

    private val tips4 = mutableListOf("7月1日", "全部清0")

    /**
     * The timer takes count ticks and shows count - t for t = 0..4, so it counts 5s down to 1s.
     */
    private val count: Long = 5

    /**
     * Captured in onSubscribe so onDetachedFromWindow can stop the countdown.
     */
    private var disposable: Disposable? = null

    /**
     * Set to true only in onComplete; until then the confirm button ignores clicks.
     */
    private var isClick: Boolean = false

    init {
        val viewBinding = JdListenDialogNotificationBinding.inflate(LayoutInflater.from(context))
        addContentView(viewBinding.root)
        hideClose()
        // Each tip resource goes through setSpanColorStr with its own list of key substrings, all
        // colored the same dark tone.
        viewBinding.textTips1.text = setSpanColorStr(
            StringUtils.getString(R.string.listener_notification_tip1),
            tips1,
            Color.parseColor("#191919")
        )
        viewBinding.textTips2.text = setSpanColorStr(
            StringUtils.getString(R.string.listener_notification_tip2),
            tips2,
            Color.parseColor("#191919")
        )
        viewBinding.textTips3.text = setSpanColorStr(
            StringUtils.getString(R.string.listener_notification_tip3),
            tips3,
            Color.parseColor("#191919")
        )
        viewBinding.textTips4.text = setSpanColorStr(
            StringUtils.getString(R.string.listener_notification_tip4),
            tips4,
            Color.parseColor("#191919")
        )
        // Countdown before the confirm button becomes clickable
        Observable.interval(1, TimeUnit.SECONDS)
            .take(count)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // t runs 0 through 4, so the label reads 5s down to 1s, and each tick also makes
                // the label visible.
                override fun onNext(t: Long) {
                    viewBinding.textTimer.visibility = View.VISIBLE
                    viewBinding.textTimer.text = "(${count - t}s)"
                    viewBinding.textTimer.setTextColor(Color.parseColor("#FAFAFA"))
                }

                override fun onError(e: Throwable) {

                }

                // Runs once, after the fifth tick, about five seconds after subscribing. It does
                // not run if the subscription was disposed first.
                override fun onComplete() {
                    isClick = true
                    viewBinding.layoutBt.setBackgroundColor(Color.parseColor("#171D33"))
                    viewBinding.textTimer.visibility = View.GONE
                    viewBinding.textBt.setTextColor(Color.parseColor("#FAFAFA"))
                }
            })

        // Taps made before onComplete hit the isClick check and do nothing.
        viewBinding.layoutBt.onClick {
            if (isClick) {
                dismiss()
            }
        }

        // With outside taps and back-press cancellation both turned off, the confirm button is the
        // only way the dialog closes.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing keeps the timer callbacks from touching the binding's views once the dialog is
        // detached; if this runs before onComplete, isClick stays false.
        disposable?.apply {
            dispose()
        }
    }

    // Colors every occurrence of each key string within the content
    private fun setSpanColorStr(content: String, keyStrs: List<String>, color: Int): SpannableString {
        val spannableString = SpannableString(content)
        if (keyStrs.isNotEmpty()) {
            keyStrs.forEach {
                if (content.contains(it)) {
                    // temp is the unsearched rest of content, and start is its offset within
                    // content.
                    var temp = content
                    var start = 0
                    while (temp.contains(it)) {
                        // For content "a1b1" with key "1", the first pass spans [1,2), then start
                        // becomes 2 and temp becomes "b1". The second pass spans [3,4), then temp
                        // becomes empty and the loop ends.
                        spannableString.setSpan(object : ClickableSpan() {
                            // The span draws the given color with no underline.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = color
                                ds.isUnderlineText = false
                            }

                            // A click only reports the widget to SensorsData auto-tracking.
                            override fun onClick(widget: View) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                            }
                        }, start + temp.indexOf(it), start + temp.indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        start += temp.indexOf(it) + it.length
                        // The search resumes after the match, so matches never overlap. In "111"
                        // with key "11", only [0,2) is colored.
                        temp = temp.substring(temp.indexOf(it) + it.length)
                    }

                }
            }
        }
        return spannableString
    }

}
