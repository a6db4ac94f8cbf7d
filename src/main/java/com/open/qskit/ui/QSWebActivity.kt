/*
 * Opens one page in a web view; intent() builds the launch intent and passes the URL as an extra.
 * The activity installs its own clients, which drive the progress bar and window title. Each event
 * is then passed on to the optional webViewClient and webChromeClient that subclasses may
 * override. The web view is destroyed before the activity's own teardown runs.
 */
package com.open.qskit.ui

import android.content.Context
import android.content.Intent
import android.view.View

import com.open.qskit.databinding.QsActivityWebBinding
import com.open.qskit.extension.lazyCreateBinding
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

open class QSWebActivity : QSBaseActivity() {
    /**
     * Null by default; when a subclass supplies one, its shouldOverrideUrlLoading answer replaces
     * the default.
     */
    open val webViewClient: WebViewClient? = null
    open val webChromeClient: WebChromeClient? = null


    companion object {
        private const val KEY_URL = "qs_key_url"
        fun intent(context: Context, url: String): Intent {
            val intent = Intent(context, QSWebActivity::class.java)
            intent.putExtra(KEY_URL, url)
            return intent
        }
    }

    private val binding by lazyCreateBinding<QsActivityWebBinding>()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // Read under KEY_URL, the same key that intent() writes.
        val url = intent.getStringExtra(KEY_URL)

        binding.qsWebView.apply {
            webViewClient = QSWebViewClient()
            webChromeClient = QSWebChromeClient()
            settings.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                pluginsEnabled = true
                // Fixed at 100 so the system font-size setting does not rescale page text.
                textZoom = 100
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccess = true
                setAppCacheEnabled(true)
                setAllowUniversalAccessFromFileURLs(false)
            }

            JSHookAop.loadUrl(this, url)
            loadUrl(url)
        }
    }

    override fun onDestroy() {
        binding.qsWebView.destroy()
        super.onDestroy()
    }

    inner class QSWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
            // The default handling runs only when no override client is set, because the
            // override's non-null Boolean answer is otherwise returned as is.
            return webViewClient?.shouldOverrideUrlLoading(webView, url) ?: super.shouldOverrideUrlLoading(webView, url)
        }
    }

    inner class QSWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(webView: WebView, progress: Int) {
            binding.qsWebProgress.run {
                // The bar shows only while loading is under way; for example, 40 shows it, while 0
                // or 100 hides it.
                visibility = if (progress > 0 && progress < 100) View.VISIBLE else View.GONE
                setProgress(progress)
            }
            webChromeClient?.onProgressChanged(webView, progress)
        }

        override fun onReceivedTitle(webView: WebView, title: String?) {
            this@QSWebActivity.title = title
            webChromeClient?.onReceivedTitle(webView, title)
        }

    }
}
