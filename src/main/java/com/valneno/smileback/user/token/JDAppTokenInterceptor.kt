/*
 * An OkHttp interceptor adds a bearer token for logged-in users. It forces logout on HTTP 403, and
 * when the body reports expired auth, it refreshes the token and retries once. Token-refresh and
 * app-key requests pass through untouched. Login state is read before sending and again after the
 * response. Non-IO exceptions are reported through JDCrashUtil and rethrown wrapped in
 * IOException, so callers only ever see IOException.
 */
package com.valneno.smileback.user.token

import com.blankj.utilcode.util.GsonUtils
import com.valneno.qskit_umeng.JDCrashUtil
import com.valneno.smileback.net.JDResponse
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets

class JDAppTokenInterceptor: Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request = chain.request()
            // The refresh request itself must not carry the stale token or trigger another
            // refresh.
            if (JDAppTokenUtil.isRefreshTokenRequest(request)) {
                return chain.proceed(request)
            }

            if (JDAppApiHelper.isAppKeyRequest(request)) {
                return chain.proceed(request)
            }

            val builder = request.newBuilder()
            if (JDUserHelper.get.isLogin){
                JDAppTokenUtil.addAccessToken(builder)
            }
            val newRequest = builder.build()
            var response = chain.proceed(newRequest)
            if (JDUserHelper.get.isLogin) {
                if (response.code == HttpURLConnection.HTTP_FORBIDDEN) {
                    JDAppTokenUtil.forcedOffline()
                } else if (isResponseTokenInvalid(response) && JDAppTokenUtil.refreshToken(newRequest)) {
                    JDAppTokenUtil.addAccessToken(builder)
                    response.close()
                    response = chain.proceed(builder.build())
                }
            }
            return response
        } catch (t: Exception) {
            if (t is IOException) {
                throw t
            }
            JDCrashUtil.generateCrash(t, JDAppTokenInterceptor::class.java.simpleName)
            throw IOException(t)
        }
    }

    private fun isResponseTokenInvalid(response: Response): Boolean {
        try {
            val responseBody = response.body ?: return false
            val source = responseBody.source()
            // The whole body is buffered, and only clones are read, so the response stays readable
            // afterwards.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            var buffer = source.buffer

            if ("gzip".equals(response.headers["Content-Encoding"], ignoreCase = true)) {
                GzipSource(buffer.clone()).use { gzippedResponseBody ->
                    buffer = Buffer()
                    buffer.writeAll(gzippedResponseBody)
                }
            }

            // A zero-length body is never parsed; an unknown length still is.
            if (responseBody.contentLength() != 0L) {
                val charset = responseBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                val rawJson = buffer.clone().readString(charset)
                val res = GsonUtils.fromJson<JDResponse<*>>(rawJson, JDResponse::class.java)
                if (res.isAuthExpired()) {
                    return true
                }
            }
        } catch (t: Throwable) {
            // Unparseable bodies fall through to false, so no refresh is attempted.
            t.printStackTrace()
        }
        return false
    }

}
