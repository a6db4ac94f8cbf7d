/*
 * Handles long presses on the WebView it is given. When the press lands on an image and
 * JDNetwork.getImageURL turns its address into a non-blank URL, it shows a one-item dialog whose
 * item saves that image through GlideUtils. Otherwise, if copying is disabled, it swallows presses
 * on content of unknown type.
 */
package com.valneno.module.common.web.web

import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.common.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.utils.GlideUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class JDSimpleWebOnLongClickListener(
    private val activity: FragmentActivity,
    private val webView: WebView
) : View.OnLongClickListener {
    /**
     * Set through JDSimpleWebView.disableCopyText. It only affects presses whose hit type is
     * UNKNOWN_TYPE.
     */
    var disableCopyText = false

    override fun onLongClick(v: View?): Boolean {
        val hitTestResult = webView.hitTestResult ?: return false
        if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE) {
            val imageURL = JDNetwork.getImageURL(hitTestResult.extra)
            if (imageURL.isNotBlank()) {
                AlertDialog.Builder(activity)
                    .setItems(arrayOf(StringUtils.getString(R.string.jd_common_save))) { dialog, which ->
                        GlideUtils.save(activity, imageURL)
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    .show()
                // Returning true consumes the press, so the WebView's own long-press handling is
                // skipped. A blank URL falls through to the checks below.
                return true
            }
        }
        if (hitTestResult.type == WebView.HitTestResult.UNKNOWN_TYPE
            && disableCopyText) {
            return true
        }
        // Returning false lets the WebView handle the press itself.
        return false
    }
}
