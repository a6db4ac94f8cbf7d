/*
 * Shows a helper button that shifts right while the host's list scrolls, and slides back once the
 * list has stayed idle for 600 ms. Tapping the button records tracking events, then opens the
 * customer route or asks the user to log in. The host must forward each RecyclerView scroll state
 * to onScrollStateChange and may set a ScreenAutoTracker beforehand. The closed flag and
 * recyclerViewState are shared between that callback and its delayed task, so the button moves
 * only when its position really changes.
 */
package com.valneno.smileback.consult.view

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

class ConsultSpecialHelperView : ConstraintLayout {

    private val binding = ConsultViewSpecialHelperBinding.inflate(LayoutInflater.from(context), this)

    private var mScreenAutoTracker: ScreenAutoTracker? = null
    fun setScreenAutoTracker(screenAutoTracker: ScreenAutoTracker?) {
        this.mScreenAutoTracker = screenAutoTracker
    }

    /**
     * Lazily computed as 115/170 of the image width, so a 170 px image gives 115 px; the value is
     * cached at first use, so the image should already be laid out by the first scroll.
     */
    private val moveWidth by lazy { binding.helperBtnImage.width * 115f / 170f }

    private var recyclerViewState = RecyclerView.SCROLL_STATE_IDLE
    fun onScrollStateChange(dy: Int, newState: Int) {
        this.recyclerViewState = newState
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Emits once after 600 ms, and the check below re-reads the latest state, so a scroll
            // that restarts within that window keeps the button shifted.
            Observable.interval(600, TimeUnit.MILLISECONDS)
                .take(1)
                .task {
                    if (recyclerViewState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (closed) {
                            closed = false
                            // Cancelling first stops a running slide, so the new one starts from
                            // the button's current position.
                            binding.helperBtnImage
                                .animate()
                                .cancel()
                            binding.helperBtnImage
                                .animate()
                                .translationX(0f)
                                .setDuration(400)
                                .start()
                        }
                    }
                }
        } else {
            // Because of this guard, moving from dragging to settling does not restart the slide.
            if (!closed) {
                closed = true
                binding.helperBtnImage
                    .animate()
                    .cancel()
                binding.helperBtnImage
                    .animate()
                    .translationX(moveWidth)
                    .setDuration(400)
                    .start()
            }
        }
    }

    private var closed: Boolean = false
    private var moveAnim: ViewPropertyAnimator? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    init {
        binding.helperBtnImage.onClick {
            mScreenAutoTracker?.let { tracker -> MineTrackHelper.track(tracker).track("manual-rec") }
            QSTrackerClick(it, null, null).track("special_helper")
            if (JDUserHelper.get.isLogin()) {
                JDRouterHelper.startCustomer(context)
            } else {
                (context as? JDBaseActivity)?.showLogin(false)
            }
        }
    }

}
