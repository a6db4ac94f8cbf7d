/*
 * Connects the shared web module to this app. It registers each X5 WebView with analytics, tags
 * the user agent with the device token, and routes JavaScript actions through a chain of handlers.
 * A long press on an image opens a save-or-share menu.
 */
package com.valneno.smileback.app.callback.web

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.valneno.module.common.web.JDWebCallback
import com.valneno.module.common.web.model.JDJSAction
import com.valneno.module.common.web.web.JDWebView
import com.valneno.smileback.RubyDeviceToken
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.open.qskit.utils.GlideUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.smtt.sdk.WebView

class JDWebCallbackImpl : JDWebCallback {
    override fun initWebView(webView: com.tencent.smtt.sdk.WebView) {
        SensorsDataAPI.sharedInstance().showUpX5WebView(webView)
    }

    override fun userAgentExtra(): String {
        return "X-JDXL/${RubyDeviceToken.getDeviceToken()}"
    }

    /**
     * Handlers are tried in a fixed order, and the first one whose handle() returns true claims
     * the action. A method claimed by Pay never reaches User or Http. Other gets everything left
     * over, and its result is ignored.
     */
    override fun jsActionHandle(webView: JDWebView, action: JDJSAction) {
        if (JDJSActionHandlePay(webView, action).handle()) return
        if (JDJSActionHandleUser(webView, action).handle()) return
        if (JDJSActionHandleHttp(webView, action).handle()) return
        JDJSActionHandleOther(webView, action).handle()
    }

    override fun onLongClickListener(webView: WebView): Boolean {
        // Returning true consumes the long press. The image menu opens only when the image URL is
        // not blank. On homework-detail pages, a press of unknown type is consumed without showing
        // anything. All other cases return false and keep the default behaviour.
        webView.hitTestResult?.also { result ->
            if (result.type == WebView.HitTestResult.IMAGE_TYPE) {
                result.extra?.takeIf { it.isNotBlank() }?.let { imageUrl ->
                    showImageDialog(webView, imageUrl)
                    // let is inline, so this return exits onLongClickListener itself.
                    return true
                }
            } else if (result.type == WebView.HitTestResult.UNKNOWN_TYPE) {
                if (webView.url?.contains("/learns/homework/detail/") == true) {
                    return true
                }
            }
        }
        return false
    }

    private fun showImageDialog(webView: WebView, imageUrl: String) {
        val context = webView.context
        AlertDialog.Builder(context)
            .setItems(arrayOf("保存", "分享")) { dialog, which ->
                when (which) {
                    // which is the index of the tapped item, so the first label saves and the
                    // second shares.
                    0 -> saveImage(context, imageUrl)
                    1 -> shareImage(context, imageUrl)
                }
                // Tracking runs after the chosen action, for either item.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }.show()
    }

    private fun saveImage(context: Context, imageUrl: String) {
        // The cast throws if the WebView's context is not a FragmentActivity.
        GlideUtils.save(context as FragmentActivity, imageUrl)
    }

    private fun shareImage(context: Context, imageUrl: String) {
        val shareData = ShareData().apply { image = imageUrl }
        JDShareDialog.showDialog(context, shareData)
    }
}
