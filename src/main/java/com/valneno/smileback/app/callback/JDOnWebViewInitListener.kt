/*
 * When a web view initializes, copies the logged-in user's access and refresh tokens and a device
 * id into cookies for the network base URL.
 */
package com.valneno.smileback.app.callback

import com.blankj.utilcode.util.DeviceUtils
import com.valneno.module.common.web.web.JDWebViewUtil
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper

object JDOnWebViewInitListener : () -> Unit{
    override fun invoke() {
        syncWebCookie()
    }

    private fun syncWebCookie() {
        // With no logged-in user, the function returns before any cookie is set.
        val user = JDUserHelper.user() ?: return
        val url = JDNetwork.baseURL()
        val params = mutableMapOf<String, String>()
        params["access_token"] = user.accessToken.orEmpty()
        params["refresh_token"] = user.refreshToken.orEmpty()
        // The device id goes under the mch_id key, next to the two tokens.
        params["mch_id"] = DeviceUtils.getUniqueDeviceId()
        JDWebViewUtil.setCookie(url, params)
    }
}
