/*
 * Builds a POST request from the host in QSTracker and a relative path, then queues it on one
 * shared OkHttp client that is built lazily. After a successful response it records the day of
 * year in QSTracker. Nothing is sent while the host is blank, and a URL that OkHttp rejects is
 * logged and dropped.
 */
package com.open.qskit.tracker.service

import com.blankj.utilcode.util.LogUtils
import com.open.qskit.tracker.QSTracker
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Sends tracking events (JSON) to the tracker service host, in the background.
 */
object QSTrackerService {

    /**
     * Built on the first report and reused by every later call; both timeouts are 10 seconds.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    private val JSON = "application/json; charset=utf-8".toMediaType()

    fun report(path: String, json: String) {
        if (QSTracker.serviceHost.isBlank()) return
        // Exactly one slash joins the parts: host "h/" and path "/p" give "h/p".
        val url = QSTracker.serviceHost.trimEnd('/') + "/" + path.trimStart('/')
        // Request.Builder.url throws IllegalArgumentException for a malformed URL; catching it
        // keeps report from throwing into the caller.
        val request = try {
            val builder = Request.Builder().url(url).post(json.toRequestBody(JSON))
            // The header is set only when a listener is registered and it returns non-null.
            QSTracker.uaListener?.invoke()?.let { builder.header("User-Agent", it) }
            builder.build()
        } catch (e: IllegalArgumentException) {
            LogUtils.e("埋点地址错误: $url")
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Failures are only logged at debug level; the event is not sent again.
                LogUtils.d("埋点上报失败: $e")
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response, which OkHttp needs for every response it hands out.
                response.use {
                    if (it.isSuccessful) {
                        // Once a report got through today, later events leave out the device ids.
                        QSTracker.trackReportSuccessDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                    }
                }
            }
        })
    }
}
