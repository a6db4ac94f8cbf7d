package com.valneno.module.common.web.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.open.qskit.router.QSRouters

/**
 * Links a web page opens that the router can't take: intent:// links start the app they name, or
 * go to their browser_fallback_url.
 */
object JDWebUrlIntercept {

    fun shouldOverrideUrlLoading(context: Context, currentUrl: String?, url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        if (Uri.parse(url).scheme?.lowercase() != "intent") return false
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            if (intent.resolveActivity(context.packageManager) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                val fallback = intent.getStringExtra("browser_fallback_url")
                if (!fallback.isNullOrBlank() && fallback != currentUrl) {
                    QSRouters.build(context).navigation(fallback)
                }
            }
        } catch (e: Exception) {
            // A malformed intent link is dropped.
        }
        return true
    }
}
