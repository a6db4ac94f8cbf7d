/*
 * An implementation where every hook does nothing: the WebView is left as it is, long clicks are
 * not consumed, no user-agent text is added, and bridge actions are ignored.
 */
package com.valneno.module.common.web

import com.valneno.module.common.web.model.JDJSAction
import com.valneno.module.common.web.web.JDWebView
import com.tencent.smtt.sdk.WebView

class JDWebCallbackDefault : JDWebCallback {
    override fun initWebView(webView: WebView) {
    }

    override fun onLongClickListener(webView: WebView): Boolean {
        // Returning false leaves the long click unconsumed.
        return false
    }

    override fun userAgentExtra(): String? {
        // Null means no extra user-agent text.
        return null
    }

    override fun jsActionHandle(webView: JDWebView, action: JDJSAction) {
    }


}
