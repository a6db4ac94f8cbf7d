/*
 * Intercepts JavaScript prompt() calls from a WebView page to carry commands to native code. A
 * prompt whose message is "JDXL" is confirmed at once, its default value is parsed into an action,
 * and the action's method and data go to the image handler along with the host activity.
 */
package com.valneno.module.common.web.web

import android.app.Activity
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.valneno.module.common.web.model.JDJSAction
import com.valneno.module.common.web.model.JDJSActionHandleImage

open class JDSimpleWebChromeClient : WebChromeClient {

    private val activity: Activity


    constructor(activity: Activity) {
        this.activity = activity
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        if ("JDXL" == message) {
            result?.confirm()
            // A payload that fails to parse is still consumed, because returning true stops the
            // default prompt handling.
            val action = JDJSAction.parseJSAction(defaultValue) ?: return true
            JDJSActionHandleImage.handle(activity, action.method, action.data)
            return true
        }
        // Any other message falls through to WebView's default prompt behaviour.
        return false
    }
}
