/*
 * Runs one Ping++ payment at a time in a headless fragment and turns its activity result into a
 * callback. startPay stores the pay info, callback and end hook, then passes the token to Pingpp.
 * onActivityResult maps the "pay_result" extra to one callback method, runs the end hook, and
 * clears all three fields so the next payment can start.
 */
package com.valneno.module.consult.pay.third_pay

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.pingplusplus.android.Pingpp

class JDThirdPayFragment : Fragment() {
    private var payInfo: JDThirdPayInfo? = null
    private var callback: JDThirdPayCallback? = null
    private var endCallback: (() -> Unit)? = null

    fun startPay(payInfo: JDThirdPayInfo, callback: JDThirdPayCallback, endCallback: () -> Unit) {
        // A non-null payInfo means a payment is still pending, so the new request gets onFail and
        // the pending one is left untouched.
        if (this.payInfo != null) {
            callback.onFail(payInfo)
            return
        }
        this.payInfo = payInfo
        this.callback = callback
        this.endCallback = endCallback
        Pingpp.createPayment(this, payInfo.payForToke)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with another request code, or arriving while no payment is pending, go to the
        // default handling.
        if (callback == null || requestCode != Pingpp.REQUEST_CODE_PAYMENT) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        val bundle = data?.extras
        val result = bundle?.getString("pay_result")
        // A non-OK result code or a missing or empty result string counts as a cancel, before any
        // string matching.
        if (resultCode != Activity.RESULT_OK || result.isNullOrEmpty()) {
            callback?.onCancel(payInfo!!)
            endCallback?.invoke()
            payInfo = null
            callback = null
            endCallback = null
            return
        }
        when (result) {
            "success" -> {
                callback?.onSuccess(payInfo!!)
            }
            "fail" -> {
                callback?.onFail(payInfo!!)
            }
            "cancel" -> {
                callback?.onCancel(payInfo!!)
            }
            "invalid" -> {
                // "invalid" falls back to a fixed message when the extras carry no error_msg;
                // other unknown results pass the error_msg through, even if it is null.
                callback?.onException(bundle?.getString("error_msg") ?: "支付插件未安装", payInfo!!)
            }
            else -> {
                callback?.onException(bundle?.getString("error_msg"), payInfo!!)
            }
        }
        endCallback?.invoke()
        payInfo = null
        callback = null
        endCallback = null
    }
}
