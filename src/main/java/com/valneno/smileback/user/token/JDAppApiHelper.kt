/*
 * Caches a server-issued app key for a day and signs outgoing requests with it, adding version,
 * timestamp, nonce, key and an HMAC-SHA1 signature as headers. The fields appKey and appKeyTime
 * form the shared cache. getAppKey reports null once the saved time is more than a day old, so an
 * expired key looks the same as a missing one. refreshAppKey is the only place that fetches a key,
 * and it runs under the object lock. Callers pass the key that just failed, so threads that queued
 * on the lock can reuse a key another thread already fetched.
 */
package com.valneno.smileback.user.token

import okhttp3.Request
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object JDAppApiHelper {

    const val API_APP_KEY = "/japi/v1/user/service/getKey"
    private const val EXPIRE_TIME = 1000 * 60 * 60 * 24L // 24小时过期
    private var appKey: String? = null
    private var appKeyTime = 0L
    fun getAppKey(): String? {
        // appKeyTime starts at 0, so a key that was never saved also reads as expired.
        if (System.currentTimeMillis() - appKeyTime > EXPIRE_TIME) {
            return null
        }
        return appKey
    }

    fun saveAppKey(key: String?) {
        appKey = key
        appKeyTime = System.currentTimeMillis()
    }

    private fun clearAppKey() {
        appKey = null
        appKeyTime = 0
    }

    fun isAppKeyRequest(request: Request): Boolean {
        return API_APP_KEY == request.url.encodedPath
    }

    fun appendApiSign(builder: Request.Builder, appKey: String) {
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val version = "1.0.0"
        // Field order and the separators, including the '@' before key, are part of the signed
        // bytes, so any change to this string changes every signature.
        val encryptString = "nonce=$nonce&version=$version@key=$appKey&timestamp=$timestamp"
        // The same key is both the HMAC secret and the X-App-Key header value.
        val sign = encrypt(encryptString, appKey)
        builder.header("X-Version", version)
        builder.header("X-Timestamp", timestamp)
        builder.header("X-Nonce", nonce)
        builder.header("X-App-Key", appKey)
        builder.header("X-Sign", sign)
    }

    /**
     * Null data yields an empty signature, while a null key throws through the non-null assertion.
     */
    private fun encrypt(data: String?, key: String?): String {
        return if (data != null) {
            val mac = Mac.getInstance("HmacSHA1")
            mac.init(SecretKeySpec(key!!.toByteArray(StandardCharsets.UTF_8), "HmacSHA1"))
            toHexString(mac.doFinal(data.toByteArray(StandardCharsets.UTF_8)))
        } else {
            ""
        }
    }

    private fun toHexString(b: ByteArray?): String {
        val sb = StringBuilder()
        if (b != null) {
            for (aB in b) {
                // Masking with 0xFF keeps a negative byte such as -1 as "ff" rather than
                // "ffffffff". The padding makes every byte two uppercase characters, so 10 becomes
                // "0A".
                var `val` = Integer.toHexString(0xFF and aB.toInt())
                if (`val`.length == 1) {
                    sb.append("0")
                }
                `val` = `val`.uppercase(Locale.ROOT)
                sb.append(`val`)
            }
        }
        return sb.toString()
    }

    @Synchronized
    @Throws(IOException::class)
    fun refreshAppKey(oldAppKey: String?): String? {
        val key = getAppKey()
        // A valid cached key is returned only if it differs from the one the caller saw rejected,
        // which is the case for threads that waited while another thread refreshed.
        if (key != null && key != oldAppKey) {
            return key
        }
        // Null means there is no failed key to drop, so the cache is cleared only when a known key
        // was rejected.
        if (oldAppKey != null) {
            clearAppKey()
        }
        // This call is synchronous on the caller's thread. An HTTP failure, an empty body or
        // missing data returns null and leaves the cache as it was after the clear.
        val res = JDTokenApi.get.refreshAppKey().execute()
        if (!res.isSuccessful) {
            return null
        }
        val model = res.body() ?: return null
        val data = model.data ?: return null
        saveAppKey(data.key)
        return data.key
    }

}
