/*
 * An OkHttp interceptor signs every request except the key fetch with the cached app key, fetching
 * a key first if none is valid. When the response body reports an expired key, it gets a new key
 * and sends the request once more. The key fetch passes through unsigned, so obtaining a key never
 * needs a key.
 */
package com.valneno.smileback.user.token

import com.blankj.utilcode.util.GsonUtils
import com.valneno.smileback.net.JDResponse
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import java.io.IOException
import java.nio.charset.StandardCharsets

class JDAppApiInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (JDAppApiHelper.isAppKeyRequest(request)) {
            return chain.proceed(request)
        }

        var key = JDAppApiHelper.getAppKey()
        if (key == null) {
            key = JDAppApiHelper.refreshAppKey(null)
        }

        val builder = request.newBuilder()
        if (key != null) {
            JDAppApiHelper.appendApiSign(builder, key)
        }

        var response = chain.proceed(builder.build())
        // The key just used is passed in, so refreshAppKey returns a newer key if another thread
        // already fetched one. header() replaces the old signing headers on the same builder.
        if (isAppKeyInvalid(response)) {
            val newKey = JDAppApiHelper.refreshAppKey(key)
            if (newKey != null) {
                JDAppApiHelper.appendApiSign(builder, newKey)
                response = chain.proceed(builder.build())
            }
        }

        return response
    }

    private fun isAppKeyInvalid(response: Response): Boolean {
        try {
            val body = response.body ?: return false
            val source = body.source()
            // The body is buffered in its source, and reading only from clones leaves it
            // unconsumed for whoever reads the response.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            var buffer = source.buffer

            if ("gzip".equals(response.headers["Content-Encoding"], ignoreCase = true)) {
                // Gzip is decoded from a clone, so the compressed bytes stay intact for downstream
                // decoding.
                GzipSource(buffer.clone()).use { gzippedResponseBody -> buffer = Buffer().apply { writeAll(gzippedResponseBody) } }
            }

            // Only an explicit length of zero is skipped; an unknown length (-1) is still parsed.
            if (body.contentLength() != 0L) {

                val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                val res = GsonUtils.fromJson<JDResponse<*>>(buffer.clone().readString(charset), JDResponse::class.java)
                if (res.isAppKeyExpired()) {
                    return true
                }
            }

            return false
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        return false
    }

}
