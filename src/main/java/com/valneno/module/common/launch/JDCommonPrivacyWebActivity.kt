/*
 * Shows a web page in a WebView, using a title and URL passed as intent extras. A status view
 * shows loading, is hidden when a page finishes, and switches to a fail state when the main frame
 * fails; tapping it loads the page again. JavaScript is off, and the app tag and version are
 * appended to the user agent. Download links are passed to whatever external app handles them.
 */
package com.valneno.module.common.launch

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valneno.module.common.databinding.JdCommonPrivacyActivityBinding
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.QSApp
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.ui.QSBaseActivity

class JDCommonPrivacyWebActivity : QSBaseActivity(), DownloadListener {

    private val binding by lazyCreateBinding<JdCommonPrivacyActivityBinding>()

    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        // The raw extra goes through JDNetwork.getWebURL. If the result is null, load only shows
        // the loading state and never loads anything.
        url = JDNetwork.getWebURL(intent.getStringExtra(EXTRA_URL))
        with(binding.webView.settings) {
            with(userAgentString) {
                // Keeps the WebView's default agent string and appends a space, the app tag, a
                // slash and the version name.
                userAgentString = "$this ${QSApp.appUserAgentTag}/${QSApp.appVersionName}"
            }
            javaScriptEnabled = false
            // Lets HTTPS pages load HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        binding.webView.webViewClient = SimpleWebViewClient(binding.statusView)
        binding.webView.setDownloadListener(this)
        // Tapping the status view, for example in its fail state, runs load again with the same
        // URL.
        binding.statusView.onClick { load() }
        load()
    }

    private fun load() {
        binding.statusView.showLoading()
        url?.let { binding.webView.loadUrl(it) }
    }

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url.isNullOrBlank()) return
        // Starting the activity can throw, for example when no app handles the URI. runCatching
        // silently drops any such failure.
        runCatching {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Keeps the status view in step with page loads. onPageStarted only calls the base class.
     */
    private class SimpleWebViewClient(private val statusView: StatusView)
        : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (statusView.status != 2) {
                statusView.hideLoading()
            }
        }

        /**
         * This callback also fires for failed subresources, so only a failed main frame switches to
         * the fail view.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (request?.isForMainFrame == true) {
                statusView.showFail(true)
            }
        }
    }

    companion object {

        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        /**
         * A null context makes this do nothing. A null title or url is still put into the intent
         * as an extra.
         */
        fun start(context: Context?, title: String?, url: String?) {
            if (context == null) return
            val intent = Intent(context, JDCommonPrivacyWebActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            context.show(intent)
        }
    }
}
