/*
 * Maps any failure from a network call to a new Exception carrying a localized message from string
 * resources. There are three outcomes: HTTP and connection or timeout errors, JSON parsing errors,
 * and everything else. The original throwable is not kept as the cause.
 */
package com.open.qskit.net

import com.blankj.utilcode.util.Utils
import com.open.qskit.R
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionEngine {

    fun handleException(e: Throwable): Throwable {
        if (e is HttpException
            || e is ConnectException
            || e is SocketTimeoutException
            || e is ConnectTimeoutException
            || e is UnknownHostException
        ) {
            return Exception(Utils.getApp().getString(R.string.net_error_http_error))
        } else if (e is JSONException) {
            return Exception(Utils.getApp().getString(R.string.net_error_json_error))
        } else {
            return Exception(Utils.getApp().getString(R.string.net_error_other_error))
        }
    }
}
