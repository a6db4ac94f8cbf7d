/*
 * Attaches a bearer access token to outgoing requests and, when a response body reports an expired
 * token, retries the request once with a newer one. Token-refresh requests pass through untouched.
 * Before sending, under a class-wide lock, it refreshes an expired token for a logged-in user and
 * sets the Authorization header. After the response, under the same lock, it parses the body. If
 * AuthHelper already holds a token other than the one sent, it reuses that token; otherwise it
 * refreshes, closes the first response and resends.
 */
package com.valneno.smileback.common.net

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.valneno.smileback.module.auth.AuthVM
import com.valneno.smileback.module.auth.helper.AuthHelper
import com.valneno.smileback.net.JDResponse
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import java.io.IOException
import java.nio.charset.StandardCharsets

@Suppress("MemberVisibilityCanBePrivate")
class JDTokenInterceptor : Interceptor {

    private val vm = AuthVM()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests matched here get no header from this interceptor and are never retried.
        if (isRefreshTokenRequest(request)) {
            return chain.proceed(request)
        }
        val builder = request.newBuilder()
        // The lock is the class object, so all instances share one lock and only one thread at a
        // time checks or refreshes the token.
        synchronized(JDTokenInterceptor::class.java) {
            // Refresh an expired access token before sending the request.
            if (AuthHelper.getInstance().isLogin) {
                if (AuthHelper.getInstance().isAccessTokenInvalid) {
                    // If the refresh fails, no header is added here, though any Authorization
                    // header already on the original request stays.
                    if (refreshToken()) {
                        addAccessToken(builder)
                    }
                } else {
                    addAccessToken(builder)
                }
            }
        }
        val response = chain.proceed(builder.build())
        synchronized(JDTokenInterceptor::class.java) {
            if (AuthHelper.getInstance().isLogin) {
                if (isResponseTokenInvalid(response)) {
                    // A differing header means another thread refreshed while this one waited, so
                    // the stored token is reused instead of refreshing again.
                    if (checkHasNewToken(response.request)) {
                        addAccessToken(builder)
                        // The first response is closed before the retry so its connection is
                        // released.
                        response.close()
                        // The retry's response is returned unchecked, so a request is resent at
                        // most once.
                        return chain.proceed(builder.build())
                    }
                    if (refreshToken()) {
                        addAccessToken(builder)
                        response.close()
                        return chain.proceed(builder.build())
                    }
                }
            }
        }
        return response
    }

    private fun addAccessToken(builder: Request.Builder) {
        val accessToken = AuthHelper.getInstance().accessToken
        if (!TextUtils.isEmpty(accessToken)) {
            // Removing first keeps a single Authorization header; an empty token leaves the
            // builder unchanged.
            builder.removeHeader("Authorization")
            builder.addHeader("Authorization", "Bearer $accessToken")
        }
    }

    private fun isRefreshTokenRequest(request: Request): Boolean {
        val url = request.url.toString()
        // Both substrings must appear, e.g. a URL under /japi/v1/auth that also contains
        // refresh_token.
        return url.contains("/japi/v1/auth") && url.contains("refresh_token")
    }

    private fun isResponseTokenInvalid(response: Response): Boolean {
        val responseBody = response.body ?: return false
        var buffer = Buffer()
        try {
            val source = responseBody.source()
            // Buffers the whole body; later reads use clones, so the caller can still read the
            // body.
            source.request(Long.MAX_VALUE)
            buffer = source.buffer
            if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) {
                // The gzip data is decompressed from a clone into a fresh buffer, leaving the
                // buffered compressed bytes in the source.
                GzipSource(buffer.clone()).use { gzippedResponseBody ->
                    buffer = Buffer()
                    buffer.writeAll(gzippedResponseBody)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        try {
            // A length of 0 means an empty body; an unknown length (-1) is still parsed.
            if (responseBody.contentLength() != 0L) {
                val contentType = responseBody.contentType()
                val charset = contentType?.charset(StandardCharsets.UTF_8)
                        ?: StandardCharsets.UTF_8
                val result = buffer.clone().readString(charset)
                val fromJson = GsonUtils.fromJson(result, JDResponse::class.java)
                // Any read or parse failure returns false, so the response is passed on unchanged.
                return fromJson.isAuthExpired()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return false
    }

    private fun checkHasNewToken(request: Request): Boolean {
        val header = request.header("Authorization")
        val accessToken = "Bearer ${AuthHelper.getInstance().accessToken}"
        return !TextUtils.equals(header, accessToken)
    }

    /**
     * @return true if refresh token successfully.
     */
    @Throws(IOException::class)
    private fun refreshToken(): Boolean {
        val authHelper = AuthHelper.getInstance()
        val refreshToken = authHelper.refreshToken
        val call = vm.refreshAccessToken(refreshToken)
        // Runs synchronously on the calling thread, and an IOException propagates out of
        // intercept.
        val executeResponse = call.execute()
        if (!executeResponse.isSuccessful) {
            return false
        }
        val apiResponse = executeResponse.body() ?: return false
        if (apiResponse.isRefreshTokenExpired) {
            // After logout, isLogin no longer holds, so later requests are sent without a token.
            authHelper.logout()
            return false
        }
        authHelper.updateToken(apiResponse.data)
        return true
    }

}
