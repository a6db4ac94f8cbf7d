/*
 * Download listener for the X5 WebView. It ignores the download details and opens the URL with
 * ACTION_VIEW, so whichever app handles the link receives it.
 */
package com.valneno.module.common.web.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.DownloadListener

class JDWebDownloadListener(private val context: Context) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        downloadStart(context, url, userAgent, contentDisposition, mimetype, contentLength)
    }

    /**
     * Can be called without a listener instance.
     */
    companion object {

        fun downloadStart(
            context: Context,
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            // Null or blank URLs are dropped silently.
            if (url.isNullOrBlank()) {
                return
            }
            try {
                // userAgent, contentDisposition, mimetype and contentLength are unused; only the
                // URL reaches the intent.
                val uri = Uri.parse(url)
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (throwable: Throwable) {
                // ignored when no app can open the link
            }
        }
    }
}
