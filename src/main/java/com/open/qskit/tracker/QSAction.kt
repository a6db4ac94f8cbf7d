/*
 * Forwards app events to the Tencent, Baidu and Bytedance tracking SDKs, gated by QSAd flags.
 * action sends a JSON payload to each SDK whose init flag is set, while purchase reports only to
 * Baidu, on the BaiduPush channel.
 */
package com.open.qskit.tracker

import com.baidu.mobads.action.BaiduAction
import com.bytedance.applog.AppLog
import com.bytedance.applog.GameReportHelper
import com.open.qskit.QSApp
import com.qq.gdt.action.GDTAction
import java.util.Locale
import org.json.JSONObject

object QSAction {

    fun action(actionType: String, actionParamBuilder: ((JSONObject) -> Unit)? = null) {
        if (!QSAd.init) return
        var actionParam = JSONObject()
        actionParamBuilder?.invoke(actionParam)
        // Added after the builder runs, so it replaces any "Platform" value the builder set.
        actionParam.put("Platform", "Android")
        if (QSAd.initTC) {
            GDTAction.logAction(actionType, actionParam)
        }
        if (QSAd.initBD) {
            BaiduAction.logAction(actionType, actionParam)
        }

        if (QSAd.initBytedance) {
            // Register and login go through dedicated helpers with "default" and no payload; other
            // types are lowercased, e.g. "PURCHASE" becomes "purchase".
            if (actionType == "REGISTER") {
                GameReportHelper.onEventRegister("default", true)
            } else if (actionType == "LOGIN") {
                GameReportHelper.onEventLogin("default", true)
            } else {
                AppLog.onEventV3(actionType.toLowerCase(Locale.ROOT), actionParam)
            }
        }
    }

    private fun isEnableBaidu(): Boolean {
        // True only when the channel is exactly "BaiduPush" and Baidu was initialized.
        return if (QSApp.channel != "BaiduPush") false else QSAd.initBD
    }

    private fun isEnableTencent(): Boolean {
        return if (QSApp.channel != "Tencent") false else QSAd.initTC
    }

    private fun isEnableToutiao(): Boolean {
        return if (QSApp.channel != "Toutiao") false else QSAd.initBytedance
    }

    fun purchase(){
        if (isEnableBaidu()) {
            BaiduAction.logAction("PURCHASE")
        }
    }

}
