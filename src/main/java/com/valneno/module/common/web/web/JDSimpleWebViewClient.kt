/*
 * A WebViewClient that hands every URL the WebView tries to load to QSRouters navigation instead
 * of loading it in place.
 */
package com.valneno.module.common.web.web

import android.app.Activity
import android.webkit.WebView
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient

open class JDSimpleWebViewClient(
    private val activity: Activity,
    needDispatchSafeAreaInset: Boolean = false,
    disableVideoFullscreenBtnAlways: Boolean = false
) : QMUIWebViewClient(needDispatchSafeAreaInset, disableVideoFullscreenBtnAlways) {

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        QSRouters
            .build(activity)
            .navigation(url)
        // Returning true tells the WebView not to load the URL itself, even when url is null.
        return true
    }
}
