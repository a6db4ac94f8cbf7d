/*
 * Handles the JS action method "permission.camera" by asking for the CAMERA permission and sending
 * the outcome back to the page as a map under "result".
 */
package com.valneno.module.common.web.model

import android.Manifest
import com.valneno.module.common.web.web.JDWebView
import com.open.qskit.utils.JDPermissionsUtils

class JDJSActionHandlePermission(webView: JDWebView, action: JDJSAction) :
    JDJSActionHandle(webView, action) {

    override fun handle(): Boolean {
        return when (method) {
            "permission.camera" -> {
                JDPermissionsUtils.requestPermissions(
                    webView.context,
                    arrayOf(Manifest.permission.CAMERA)
                ) { result ->
                    callbackJS(mapOf("result" to result))
                }
                // True marks the action as handled; the JS callback is sent from the request's
                // result lambda, not here. Any other method returns false.
                true
            }

            else -> false
        }
    }

}
