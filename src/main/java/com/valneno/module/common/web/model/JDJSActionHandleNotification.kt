package com.valneno.module.common.web.model

import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NotificationUtils
import com.valneno.module.common.web.web.JDWebView

/**
 * notification.isEnabled answers whether the app may post notifications; notification.openSetting
 * opens the app's settings page so the user can switch them on.
 */
class JDJSActionHandleNotification(webView: JDWebView, action: JDJSAction) : JDJSActionHandle(webView, action) {

    override fun handle(): Boolean {
        when (method) {
            "notification.isEnabled" -> {
                callbackJS(mapOf("result" to NotificationUtils.areNotificationsEnabled()))
                return true
            }
            "notification.openSetting" -> {
                context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.packageName, true))
                callbackJS()
                return true
            }
        }
        return false
    }
}
