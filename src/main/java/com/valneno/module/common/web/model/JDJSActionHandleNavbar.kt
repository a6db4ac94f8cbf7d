/*
 * Handles navbar actions by forwarding button changes to the web view's buttonListener and by
 * reading or setting the host activity's title. For "navbar.title", blank data makes it answer the
 * page with the current title as a JSON string, and any other data becomes the new title. The
 * title case needs the web view's context to be an Activity.
 */
package com.valneno.module.common.web.model

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.valneno.module.common.web.web.JDWebView

class JDJSActionHandleNavbar(webView: JDWebView, action: JDJSAction) : JDJSActionHandle(webView, action) {

    override fun handle(): Boolean {
        when (method) {
            "navbar.clearButton" -> {
                webView.buttonListener?.onClearButton()
                return true
            }
            "navbar.addButton" -> {
                val btnData = GsonUtils.fromJson(data, JDJSButtonData::class.java)
                // Data that cannot be decoded, or a missing listener, leaves nothing done, yet the
                // action is still reported as handled.
                if (btnData != null) {
                    webView.buttonListener?.onAddButton(webView, btnData)
                }
                return true
            }
            "navbar.title" -> {
                val activity = context as Activity
                if (data.isNullOrBlank()) {
                    callbackJS(GsonUtils.toJson("${activity.title}"))
                } else {
                    activity.title = data
                }
                return true
            }
        }
        return false
    }
}
