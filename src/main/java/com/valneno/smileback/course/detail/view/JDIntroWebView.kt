/*
 * Shows an HTML intro snippet in an embedded web view, with a pulsing placeholder image while it
 * loads. init inflates the layout, blocks focus from reaching children and disables text copying
 * in the web view. setData installs a client that shows and animates the placeholder when a page
 * starts. When the page finishes, the client hides the placeholder and reveals the web view. The
 * intro content is then loaded as HTML.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.common.web.web.JDSimpleWebView
import com.valneno.module.common.web.web.JDSimpleWebViewClient
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.course.detail.model.JDIntroInfo
import com.valneno.smileback.net.JDNetwork

class JDIntroWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        // No child, including the web view, can take focus inside this layout.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        LayoutInflater.from(context).inflate(R.layout.jd_course_widget_intro_web, this)
        findViewById<JDSimpleWebView>(R.id.course_web_view).disableCopyText()
    }

    fun setData(data: JDIntroInfo?) {
        // A new client replaces the previous one on every call. The cast requires the context to
        // be a JDBaseActivity; any other context throws ClassCastException.
        findViewById<JDSimpleWebView>(R.id.course_web_view).webViewClient =
            object : JDSimpleWebViewClient(context as JDBaseActivity, true, true) {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    findViewById<AppCompatImageView>(R.id.imgStatusLoading).visibility =
                        View.VISIBLE

                    findViewById<AppCompatImageView>(R.id.imgStatusLoading).animation =
                        AlphaAnimation(0.1f, 0.2f).apply {
                            duration = 700
                            interpolator = AccelerateDecelerateInterpolator()
                            repeatCount = Animation.INFINITE
                            repeatMode = Animation.REVERSE
                        }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    findViewById<AppCompatImageView>(R.id.imgStatusLoading).animation?.cancel()
                    findViewById<AppCompatImageView>(R.id.imgStatusLoading).visibility = View.GONE
                    // The web view is made visible here, so it appears only after a load has
                    // finished.
                    findViewById<JDSimpleWebView>(R.id.course_web_view).visibility =
                        View.VISIBLE
                }
            }

        // A null entry or null intro_content loads an empty string. Relative links and images in
        // the HTML resolve against JDNetwork.baseURL().
        findViewById<JDSimpleWebView>(R.id.course_web_view).loadDataWithBaseURL(JDNetwork.baseURL(), data?.intro_content ?: "", "text/html", "UTF-8", null)
    }

}
