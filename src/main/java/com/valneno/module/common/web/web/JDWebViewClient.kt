/*
 * Routes link clicks inside the web view through the app router and forwards page lifecycle
 * callbacks to an OnWebViewClientListener. A new URL either opens in a fresh JDWebActivity when
 * openUrlInNewActivity is set and the router has no page for it, is consumed by JDWebUrlIntercept,
 * or goes to the router, whose not-found callback answers true.
 */
package com.valneno.module.common.web.web

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.LogUtils
import com.valneno.module.common.web.JDWebActivity
import com.open.qskit.router.QSRouters
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class JDWebViewClient(private val listener: OnWebViewClientListener) : WebViewClient() {

    /**
     * When true, a link with no matching route opens in a new JDWebActivity instead of loading in
     * this page.
     */
    var openUrlInNewActivity = false

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        LogUtils.i("WebView---shouldOverrideUrlLoading--->${url}")
        if (view == null) return false
        val context: Context = view.context ?: return false
        // A navigation to the URL already shown is left to the web view and never reaches the
        // router.
        if (view.url == url) return false
        if (openUrlInNewActivity) {
            QSRouters.build(context).openNotFound {
                //静态页面使用webView
                JDWebActivity.start(context, url)
                return@openNotFound true
            }.navigation(url)
            // Returns true whatever navigation reports, so this web view never loads the URL
            // itself.
            return true
        }
        if (JDWebUrlIntercept.shouldOverrideUrlLoading(context, view.url, url)) {
            //解析url
            return true
        }
        return QSRouters.build(context).openNotFound {
            //解析成功,未找到对应页面,拦截
            return@openNotFound true
        }.navigation(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener.onPageFinished(url)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Passes the error description, not the failing URL, to onPageError.
        listener.onPageError(description)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        listener.onPageCommitVisible(url)
    }

}
