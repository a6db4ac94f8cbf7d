/*
 * Turns cloud API failures into a simple holder of code and message text for display.
 * isNetworkError separates connectivity failures. errorCloud unwraps a QSObserver.ApiException to
 * its cause, then fills code and detail from an HTTP error body or from the exception itself;
 * title is never set here.
 */
package com.valneno.smileback.common.net;

import com.open.qskit.net.QSObserver;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class ResponseError {
    public String detail;
    public int code;
    public String title;

    public static boolean isNetworkError(Throwable throwable) {
        // SocketTimeoutException is listed on its own because it is not a subclass of
        // SocketException.
        return throwable instanceof UnknownHostException
                || throwable instanceof SocketException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof SSLHandshakeException;
    }

    public static ResponseError errorCloud(Throwable throwable) {
        if (throwable instanceof QSObserver.ApiException) {
            throwable = throwable.getCause();
        }

        ResponseError error = new ResponseError();
        if (throwable instanceof HttpException) {
            HttpException httpException =
                    (HttpException) throwable;
            error.code = httpException.response().code();
            ResponseBody responseBody = httpException.response().errorBody();
            try {
                // Expects a body shaped like {"error":{"message":...}}. A missing body becomes
                // "{}", whose absent error key throws; that case and any non-JSON body fall back
                // to the exception's own message.
                JSONObject jsonObject = new JSONObject(responseBody != null ? responseBody.string() : "{}");
                error.detail = jsonObject.getJSONObject("error").getString("message");
            } catch (Exception e) {
                e.printStackTrace();
                error.detail = throwable.getLocalizedMessage();
            }
        } else if (throwable instanceof UnknownHostException) {
            error.detail = "无法连接到服务器，请检查您的网络";
        } else {
            error.detail = throwable.getLocalizedMessage();
        }

        return error;
    }
}
