/*
 * Base for action handlers: it exposes the action's method (empty when null), its data and the web
 * view's context, and keeps the cid private so subclasses can reply to the page only through
 * callbackJS. A subclass returns true from handle() to stop the chain in JDJSAction.handle.
 */
package com.valneno.module.common.web.model

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.valneno.module.common.web.web.JDWebView

abstract class JDJSActionHandle(protected val webView: JDWebView, val action: JDJSAction) {

    protected val context: Context = webView.context
    protected val method = action.method.orEmpty()
    private val cid = action.cid
    protected val data = action.data

    protected fun callbackJS(data: String? = null) {
        callbackJS(webView, cid, data)
    }

    fun callbackJS(map: Map<String, Any?>) {
        callbackJS(GsonUtils.toJson(map))
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    abstract fun handle(): Boolean

    companion object {
        /**
         * Answers the page's callback cid; data is JSON, or null for no value.
         */
        fun callbackJS(webView: JDWebView, cid: String?, data: String?) {
            // Without a cid the page expects no answer, so nothing is sent.
            if (cid.isNullOrBlank()) return
            // Serializing through Gson makes the cid a quoted, escaped JS string literal.
            val cidLiteral = GsonUtils.toJson(cid)
            val js = if (data.isNullOrBlank()) {
                String.format("Vue.prototype.\$native.handle(%1s)", cidLiteral)
            } else String.format("Vue.prototype.\$native.handle(%1s, JSON.stringify(%2s))", cidLiteral, data)
            webView.evaluateJS(js, null)
        }
    }
}
