/*
 * Starts a Ping++ payment from a web page's "pingpp" action and returns the outcome to the page.
 * handle() registers this object as the web view's jsActionHandle before creating the payment, so
 * onActivityResult can later pass the payment's result back here.
 */
package com.valneno.smileback.app.callback.web

import android.app.Activity
import android.content.Intent
import com.valneno.module.common.web.model.JDJSAction
import com.valneno.module.common.web.model.JDJSActionHandle
import com.valneno.module.common.web.web.JDWebView
import com.pingplusplus.android.Pingpp

class JDJSActionHandlePay(webView: JDWebView, action: JDJSAction) : JDJSActionHandle(webView, action) {

    override fun handle(): Boolean {
        when (this.method) {
            "pingpp" -> {
                val data = this.data
                // A blank payload is still reported as handled, but no payment starts.
                if (data.isNullOrBlank()) return true
                webView.jsActionHandle = this
                Pingpp.createPayment(context as Activity, data!!)
                return true
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored and the registration stays in place.
        if (requestCode != Pingpp.REQUEST_CODE_PAYMENT) {
            return
        }
        // The registration is cleared before the null checks, so a result without extras drops it
        // without replying.
        webView.jsActionHandle = null
        if (data == null) return
        val extras = data.extras ?: return
        // A missing pay_result is reported as "fail" and a missing error_msg as an empty message.
        val payResult = extras.getString("pay_result") ?: "fail"
        val msg = extras.getString("error_msg") ?: ""
        callbackJS(mapOf("result" to payResult, "message" to msg))
    }
}
