/*
 * Handles navigation actions from the page: routing to a URL, going back in history, closing the
 * activity, opening a URL in an external app and reporting the status bar height. Each navigation
 * case except the external browser replies through callbackJS with no data, so the page's pending
 * callback is resolved. The status bar case replies with a map holding the height in dp. The
 * Activity casts need the web view's context to be an Activity.
 */
package com.valneno.module.common.web.model

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.common.web.web.JDWebView
import com.open.qskit.QSAppUtil
import com.open.qskit.router.QSRouters

class JDJSActionHandleNavigator(webView: JDWebView, action: JDJSAction) : JDJSActionHandle(webView, action) {

    override fun handle(): Boolean {
        when (method) {
            "navigator.push" -> {
                val navigatorData = GsonUtils.fromJson(data, JDJSNavigatorData::class.java)
                if (!navigatorData?.url.isNullOrBlank()) {
                    QSRouters.build(context).navigation(navigatorData.url)
                    // The route is started before finish is checked, so the current screen closes
                    // only after the new one has been requested.
                    if (navigatorData.finish) {
                        (context as Activity).finish()
                    }
                }
                callbackJS()
                return true
            }
            "navigator.back" -> {
                // Back first walks the web view's own history, and the activity closes only when
                // there is no history left.
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    (context as Activity).finish()
                }
                callbackJS()
                return true
            }
            "navigator.close" -> {
                (context as Activity).finish()
                callbackJS()
                return true
            }
            "navigator.openExternalBrowser" -> {
                val navigatorData = GsonUtils.fromJson(data, JDJSNavigatorData::class.java)
                if (navigatorData.url.isNullOrBlank()) {
                    // Returning false passes the action on to later handlers and finally to the
                    // shared callback.
                    return false
                }
                try {
                    val uri = Uri.parse(navigatorData.url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    (context as Activity).startActivity(intent)
                    return true
                } catch (e: Throwable) {
                    // A failure to open the browser still counts as handled
                }
                return true
            }
            "navigator.statusBarHeight" -> {
                // px2dp converts the pixel height to dp; for example, 72 px on a screen of density
                // 3 is reported as 24.
                callbackJS(mapOf("result" to SizeUtils.px2dp(QSAppUtil.getStatusBarHeight().toFloat())))
                return true
            }
            else -> return false
        }
    }

}
