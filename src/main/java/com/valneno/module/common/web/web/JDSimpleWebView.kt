/*
 * A WebView that configures itself when constructed. It appends the app's user-agent tag and
 * version name to the default user agent, enables JavaScript and allows mixed content in
 * compatibility mode. It then installs the simple client, the chrome client and the long-click
 * listener.
 */
package com.valneno.module.common.web.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.open.qskit.QSApp

class JDSimpleWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {
    private val longClickListener: JDSimpleWebOnLongClickListener

    init {
        settings.userAgentString = settings.userAgentString +
                " ${QSApp.getAppUserAgentTag()}/${QSApp.getAppVersionName()}"
        settings.javaScriptEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The cast throws ClassCastException if the view is created with a context that is not a
        // FragmentActivity.
        val activity = context as FragmentActivity
        webViewClient = JDSimpleWebViewClient(activity)
        webChromeClient = JDSimpleWebChromeClient(activity)
        longClickListener = JDSimpleWebOnLongClickListener(activity, this)
        setOnLongClickListener(longClickListener)
    }

    /**
     * This is a one-way switch: nothing here turns copying back on.
     */
    fun disableCopyText() {
        longClickListener.disableCopyText = true
    }
}
