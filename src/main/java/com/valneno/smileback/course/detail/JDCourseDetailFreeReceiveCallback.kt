/*
 * Handles the result of a free-receive order request. Start and failure go straight to a
 * JDCourseDetailFreeReceiveObserver. On success, JDPayVM is asked for the order's status, that
 * same observer receives the result, and a payment event is recorded.
 */
package com.valneno.smileback.course.detail

import android.view.View
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.pay.JDPayVM
import com.valneno.smileback.course.pay.pay.model.JDOrder
import com.valneno.smileback.net.JDObserver
import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.open.qskit.extension.showToast
import com.open.qskit.tracker.track.QSTrackerClick

class JDCourseDetailFreeReceiveCallback(
    private val observer: JDCourseDetailFreeReceiveObserver,
    private val view: View?,
    private val info: JDCourseBaseInfo,
    private val activity: JDCourseDetailActivity
) : JDObserver<JDOrder>() {

    override fun onStart() {
        observer.onStart()
    }

    override fun onSuccess(data: JDOrder?) {
        val vm = JDPayVM()
        // The observer, not this callback, reacts to the status result. A missing order id is
        // passed as an empty string.
        vm.status(data?.order_id ?: "", observer)

        // Payment is tracked as soon as the status request is issued, before its outcome is known.
        QSTrackerClick.trackAppPayment(
            view,
            "payment",
            info.product_info?.id ?: "",
            "course",
            "0",
            payment_method = "3001",
            order_id = data?.order_id ?: ""
        )
    }

    override fun onFail(error: Throwable) {
        observer.onFail(error)
    }
}
