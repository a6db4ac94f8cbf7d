package com.valneno.smileback.user.token

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers an HTTP 401: while logged in, the access token is refreshed once and the request is sent
 * again with it; otherwise (or on a second 401) the 401 stands.
 */
class JDAppAuthenticator : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null || !JDUserHelper.get.isLogin()) {
            return null
        }
        val request = response.request
        if (JDAppTokenUtil.isRefreshTokenRequest(request) || !JDAppTokenUtil.refreshToken(request)) {
            return null
        }
        val builder = request.newBuilder()
        JDAppTokenUtil.addAccessToken(builder)
        return builder.build()
    }
}
