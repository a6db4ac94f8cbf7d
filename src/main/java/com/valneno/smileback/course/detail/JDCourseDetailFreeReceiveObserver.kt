/*
 * Receives the order status after a free course is claimed. A loading dialog is shown when the
 * request starts. On success, the order and product ids go to the activity's freePayResult; on
 * failure, the dialog is hidden and a toast is shown.
 */
package com.valneno.smileback.course.detail

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.pay.pay.model.JDOrder
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.showToast

class JDCourseDetailFreeReceiveObserver(
    private val activity: JDCourseDetailActivity,
    private val info: JDCourseBaseInfo,
    private val view: View?
) : JDObserver<JDOrder>() {

    override fun onStart() {
        super.onStart()
        activity.showLoadingDialog(R.string.jd_course_receive_loading)
    }

    override fun onSuccess(data: JDOrder?) {
        val orderId = data?.order_id ?: ""
        val productId = info.product_info?.id ?: ""
        // The loading dialog is not hidden here on success.
        activity.freePayResult(orderId, productId, view)
    }

    override fun onFail(error: Throwable) {
        activity.hideLoadingDialog()
        // The error's own message is preferred, and the string resource is used only when that
        // message is null.
        activity.showToast(error.message ?: StringUtils.getString(R.string.jd_course_receive_fail))
    }
}
