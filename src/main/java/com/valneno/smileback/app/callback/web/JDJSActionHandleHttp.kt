/*
 * Serves HTTP calls and network status queries sent from JavaScript in a web view. For
 * http.request, the data is parsed into JDJSRequestData and sent as an OkHttp call to the web URL
 * from JDXLClient. The outcome becomes a JSON object with status, headers and body, or status 500
 * and an error on failure. That object is passed to callbackJS on the UI thread.
 */
package com.valneno.smileback.app.callback.web

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.web.model.JDJSAction
import com.valneno.module.common.web.model.JDJSActionHandle
import com.valneno.module.common.web.web.JDWebView
import com.valneno.smileback.common.net.JDXLClient
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.http.HttpMethod
import org.json.JSONException
import org.json.JSONObject

class JDJSActionHandleHttp(webView: JDWebView, action: JDJSAction) : JDJSActionHandle(webView, action) {
    /**
     * Returns true for both handled methods, even when the data fails to parse; any other method
     * returns false.
     */
    override fun handle(): Boolean {
        when (method) {
            "http.request" -> {
                val requestData = GsonUtils.fromJson(data, JDJSRequestData::class.java) ?: return true
                request(requestData)
                return true
            }
            "app.netStatus" -> {
                syncNetStatus()
                return true
            }
        }
        return false
    }

    fun request(data: JDJSRequestData) {
        // An empty path or missing options ends the call with no callback to JavaScript.
        if (TextUtils.isEmpty(data.path) || data.options == null) return
        val url = JDXLClient.getWebURL(data.path)
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        //req headers
        if (data.options.headers != null) {
            //X-Cookie
            val xCookie = data.options.headers["X-Cookie"]
            if (!TextUtils.isEmpty(xCookie)) {
                requestBuilder.addHeader("Cookie", xCookie!!)
            }
            //add other headers
            for (key in data.options.headers.keys) {
                val headValue = data.options.headers[key]
                if (!TextUtils.isEmpty(headValue)) {
                    requestBuilder.addHeader(key, headValue!!)
                }
            }
        }
        //method
        val method = data.options.method.takeUnless { it.isNullOrEmpty() } ?: "GET"
        //body
        val body = if (HttpMethod.permitsRequestBody(method)) {
            RequestBody.create(null, data.options.body.orEmpty())
        } else {
            null
        }
        requestBuilder.method(method, body)
        //request
        JDXLClient.HTTP_CLIENT().newCall(requestBuilder.build()).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val params = JSONObject()
                try {
                    //status
                    params.put("status", response.code)
                    //headers
                    val headers = JSONObject()
                    // For a repeated response header, only the last value is kept.
                    for (name in response.headers.names()) {
                        headers.put(name, response.header(name))
                    }
                    params.put("headers", headers)
                    //body
                    val responseBody = response.body
                    // The body is read fully, then closed; an empty body leaves out the body key.
                    if (responseBody != null) {
                        val json = responseBody.string()
                        responseBody.close()
                        if (!TextUtils.isEmpty(json)) {
                            params.put("body", json)
                        }
                    }
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }
                // OkHttp runs callbacks on a background thread, so the result is posted to the UI
                // thread before reaching the web view.
                ThreadUtils.runOnUiThread {
                    callbackJS(params.toString())
                }
            }

            // A network failure is reported as status 500 with the exception message.
            override fun onFailure(call: Call, e: IOException) {
                //error
                val params = JSONObject()
                try {
                    params.put("status", 500)
                    params.put("error", e.message)
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }
                ThreadUtils.runOnUiThread {
                    callbackJS(params.toString())
                }
            }

        })
    }

    private fun syncNetStatus() {
        // Ethernet and Wi-Fi are named directly, each cellular generation maps to mobile, and any
        // other type becomes unknown.
        val type = when (NetworkUtils.getNetworkType()) {
            NetworkUtils.NetworkType.NETWORK_ETHERNET -> "ethernet"
            NetworkUtils.NetworkType.NETWORK_WIFI -> "wifi"
            NetworkUtils.NetworkType.NETWORK_5G,
            NetworkUtils.NetworkType.NETWORK_4G,
            NetworkUtils.NetworkType.NETWORK_3G,
            NetworkUtils.NetworkType.NETWORK_2G -> "mobile"
            else -> "unknown"
        }
        // For example, the reply is {"net_type":"wifi"} when the device is on Wi-Fi.
        callbackJS("{\"net_type\":\"$type\"}")
    }
}
