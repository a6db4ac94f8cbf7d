/*
 * Builds the Authorization header and performs the synchronized access-token refresh. It also
 * holds a logout flag that keeps a logout from starting while one is already running. refreshToken
 * and forcedOffline share the object lock and that flag. The flag is set before JDUserHelper's
 * logout begins and is cleared only when that logout completes or errors.
 */
package com.valneno.smileback.user.token

import android.text.TextUtils
import com.valneno.smileback.common.net.Response
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.Request
import java.io.IOException

object JDAppTokenUtil {

    const val HEADER_AUTHORIZATION = "Authorization"

    fun isRefreshTokenRequest(request: Request): Boolean {
        // The full URL text is matched because refreshAccessToken sends grant_type=refresh_token
        // as a query parameter.
        return request.url.toString().contains("grant_type=refresh_token")
    }

    fun addAccessToken(builder: Request.Builder) {
        val accessToken = JDTokenHelper.get.accessToken
        if (!accessToken.isNullOrBlank()) {
            builder.header(HEADER_AUTHORIZATION, tokenValue(accessToken))
        }
    }

    /**
     * This is true when the stored token differs from the one on the failed request, meaning
     * another thread refreshed it meanwhile.
     */
    private fun checkHasNewToken(request: Request): Boolean {
        val accessToken = JDTokenHelper.get.accessToken
        if (accessToken.isNullOrBlank()) {
            return false
        }

        val old = request.header(HEADER_AUTHORIZATION)
        val new = tokenValue(accessToken)
        return !TextUtils.equals(old, new)
    }

    fun tokenValue(accessToken: String): String {
        return "Bearer $accessToken"
    }

    @Synchronized
    @Throws(IOException::class)
    fun refreshToken(request: Request): Boolean {
        if (!JDUserHelper.get.isLogin) {
            return false
        }
        if (checkHasNewToken(request)) {
            return true
        }
        val refreshToken = JDTokenHelper.get.refreshToken
        if (refreshToken.isNullOrBlank()) {
            return false
        }
        // While a logout is in flight, no refresh is attempted.
        if (logout) {
            return false
        }
        val res = JDTokenApi.get.refreshAccessToken(refreshToken).execute()
        // A 401 or 403 from the refresh endpoint means the refresh token was rejected, so the user
        // is logged out.
        if (res.code() == 401 || res.code() == 403) {
            logout()
            return false
        }
        if (!res.isSuccessful) {
            return false
        }
        val t = res.body() ?: return false
        // A successful HTTP reply whose body marks the refresh token expired also logs out.
        if (t.isRefreshTokenExpired()) {
            logout()
            return false
        }
        val data = t.data ?: return false

        // Both tokens are replaced together, so the next retry reads the new access token.
        JDTokenHelper.get.updateToken(data.access_token, data.refresh_token)

        return true
    }

    @Synchronized
    fun forcedOffline() {
        if (logout) {
            return
        }
        logout()
    }

    /**
     * A failed logout clears this again through onError, so a later 403 can trigger another
     * attempt.
     */
    internal var logout = false

    private fun logout() {
        logout = true
        JDUserHelper.get.logout(false,
            object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Any) {
                }

                override fun onError(e: Throwable) {
                    logout = false
                }

                override fun onComplete() {
                    logout = false
                }
            })
    }
}
