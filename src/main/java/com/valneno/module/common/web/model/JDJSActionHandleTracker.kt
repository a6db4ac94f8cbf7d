package com.valneno.module.common.web.model

import android.app.Activity
import com.valneno.module.common.web.web.JDWebView
import com.open.qskit.tracker.track.QSTrackerWeb

/**
 * Tracking events sent by the page, handed to QSTrackerWeb: tracker.page (the page now shown),
 * tracker.action (clicks), tracker.display (exposures). data is the event JSON.
 */
class JDJSActionHandleTracker(webView: JDWebView, action: JDJSAction) : JDJSActionHandle(webView, action) {

    override fun handle(): Boolean {
        val type = when (method) {
            "tracker.page" -> QSTrackerWeb.TYPE_PAGE
            "tracker.action" -> QSTrackerWeb.TYPE_ACTION
            "tracker.display" -> QSTrackerWeb.TYPE_DISPLAY
            else -> return false
        }
        val activity = context as? Activity ?: return true
        QSTrackerWeb.track(activity, type, data)
        return true
    }
}
