package com.valneno.module.common.web.model

import com.valneno.module.common.web.web.JDWebView

/**
 * Settings of the hosting web view: window.refreshEnable (pull to refresh) and
 * window.openUrlInNewActivity (links open in a new page). data is "true" or "false".
 */
class JDJSActionHandleWindow(webView: JDWebView, action: JDJSAction) : JDJSActionHandle(webView, action) {

    override fun handle(): Boolean {
        when (method) {
            "window.refreshEnable" -> {
                webView.setEnableRefresh(data == "true")
                callbackJS()
                return true
            }
            "window.openUrlInNewActivity" -> {
                webView.openUrlInNewActivity(data == "true")
                callbackJS()
                return true
            }
            "window.refresh" -> {
                webView.refreshPage()
                return true
            }
        }
        return false
    }
}
