/*
 * Hooks that a web host supplies: setting up the WebView, handling long clicks, adding user-agent
 * text, and receiving bridge actions from the page.
 */
package com.valneno.module.common.web

import com.valneno.module.common.web.model.JDJSAction
import com.valneno.module.common.web.web.JDWebView
import com.tencent.smtt.sdk.WebView

interface JDWebCallback {

    fun initWebView(webView: WebView)

    fun onLongClickListener(webView: WebView): Boolean

    fun userAgentExtra(): String?

    fun jsActionHandle(webView: JDWebView, action: JDJSAction)
}
