/*
 * Wraps the caller's TokenCallback and passes each of its seven events on with the same arguments.
 * Only token success and token failure are also logged, under JDRichAuthHelper.TAG.
 */
package com.valneno.module.user.rich

import android.content.Context
import com.open.qskit.utils.JDLogUtils
import com.rich.oauth.callback.TokenCallback
import org.json.JSONObject

/**
 * Logs the auth page's outcome and events and hands each on to the caller's callback.
 */
class JDRichTokenCallback(private val callback: TokenCallback) : TokenCallback {

    override fun onTokenSuccessResult(token: String?, carrier: String?) {
        // Only the carrier is logged; the token itself is not written out.
        JDLogUtils.d(JDRichAuthHelper.TAG, "取号成功: $carrier")
        callback.onTokenSuccessResult(token, carrier)
    }

    override fun onTokenFailureResult(reason: String?) {
        JDLogUtils.d(JDRichAuthHelper.TAG, "取号失败: $reason")
        callback.onTokenFailureResult(reason)
    }

    /**
     * This and the remaining events go straight through without logging.
     */
    override fun onOtherLoginWayResult() {
        callback.onOtherLoginWayResult()
    }

    override fun onCheckboxChecked(context: Context?, data: JSONObject?) {
        callback.onCheckboxChecked(context, data)
    }

    override fun onLoginClickStart(context: Context?, data: JSONObject?) {
        callback.onLoginClickStart(context, data)
    }

    override fun onLoginClickComplete(context: Context?, data: JSONObject?) {
        callback.onLoginClickComplete(context, data)
    }

    override fun onBackPressedListener() {
        callback.onBackPressedListener()
    }
}
