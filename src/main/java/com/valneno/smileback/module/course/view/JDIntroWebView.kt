/*
 * Renders an intro's HTML content in an inflated WebView, resolving relative references against
 * JDNetwork.baseURL(). Link taps are not loaded in place but are passed to WebActivity through
 * SimpleWebViewClient. The constructor casts its context to Activity, so the view must be built
 * from an Activity context.
 */
package com.valneno.smileback.module.course.view

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout

import com.valneno.smileback.R
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.module.course.model.JDIntroInfo
import com.valneno.smileback.net.JDNetwork
import kotlinx.android.synthetic.main.jd_course_widget_intro_web.view.*

class JDIntroWebView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {

        // Keeps focus from passing to the inflated children, including the WebView.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        LayoutInflater.from(context).inflate(R.layout.jd_course_widget_intro_web, this)
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, compatibility mode lets the page load some insecure subresources on a
            // secure page instead of blocking all of them.
            course_web_view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // A non-Activity context throws ClassCastException here.
        course_web_view.webViewClient = SimpleWebViewClient(context as Activity)
    }

    fun setData(data: JDIntroInfo?) {
        course_web_view.loadDataWithBaseURL(JDNetwork.baseURL(), data?.intro_content, "text/html", "UTF-8", null)
    }

    // Opens every link from the intro content in a separate web page
    private class SimpleWebViewClient(private val activity: Activity) : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            WebActivity.showWeb(url, activity)
            // Returning true stops the WebView from navigating to the url itself.
            return true
        }
    }
}
