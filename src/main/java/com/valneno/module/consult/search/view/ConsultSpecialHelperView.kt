/*
 * A floating helper button that, when tapped, sends tracking events and then opens the customer
 * route for a logged-in user or asks the hosting activity to show login. The host forwards
 * RecyclerView scroll-state changes to onScrollStateChange. Any non-idle state slides the button
 * partly out to the right. A return to idle slides it back after 600 ms, but only if the list is
 * still idle by then. The closed flag and the last recorded state are shared between the immediate
 * slide-out and that delayed check.
 */
package com.valneno.module.consult.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultViewSpecialHelperBinding
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.extension.task
import com.open.qskit.tracker.track.QSTrackerClick
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class ConsultSpecialHelperView constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = ConsultViewSpecialHelperBinding.inflate(LayoutInflater.from(context), this)

    /**
     * True while the button is slid out, so repeated state changes don't restart the same
     * animation.
     */
    private var closed = false
    // Distance the button slides out while the list is scrolling
    private val moveWidth by lazy {
        // Lazy, so the width is read once on first use and then kept; for example, a 170 px wide
        // image moves 115 px.
        binding.helperBtnImage.width.toFloat() * 115 / 170
    }
    private var moveAnim: ViewPropertyAnimator? = null
    private var mScreenAutoTracker: ScreenAutoTracker? = null

    private var recyclerViewState = RecyclerView.SCROLL_STATE_IDLE

    fun setScreenAutoTracker(screenAutoTracker: ScreenAutoTracker?) {
        this.mScreenAutoTracker = screenAutoTracker
    }

    init {
        binding.helperBtnImage.onClick {
            // The screen event is only sent once a tracker has been supplied through
            // setScreenAutoTracker.
            mScreenAutoTracker?.let {
                MineTrackHelper.track(it)
                    .track("manual-rec")
            }
            QSTrackerClick(it).track("special_helper")
            if (JDUserHelper.get.isLogin()) {
                JDRouterHelper.startCustomer(context)
            } else {
                (context as? JDBaseActivity)?.showLogin(false)
            }
        }
    }

    fun onScrollStateChange(scrollY: Int, newState: Int) {
        // Stored so the delayed check can tell whether scrolling started again during the 600 ms
        // wait.
        recyclerViewState = newState
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // With take(1), the interval emits a single value after 600 ms, so it acts as a
            // one-shot timer.
            Observable.interval(600, TimeUnit.MILLISECONDS)
                .take(1).task {
                    // Example: the list goes idle and is dragged again 300 ms later, so the state
                    // is no longer idle and the button stays out.
                    if (recyclerViewState == RecyclerView.SCROLL_STATE_IDLE && closed) {
                        closed = false
                        binding.helperBtnImage.animate().apply {
                            // Stops any slide still running so the new target position takes over.
                            cancel()
                            translationX(0f)
                            duration = 400L
                            start()
                        }
                    }
                }
        } else {
            // Dragging and settling both count as scrolling; the flag lets only the first of them
            // start the slide-out.
            if (!closed) {
                closed = true
                binding.helperBtnImage.animate().apply {
                    cancel()
                    translationX(moveWidth)
                    duration = 400L
                    start()
                }
            }
        }
    }

}
