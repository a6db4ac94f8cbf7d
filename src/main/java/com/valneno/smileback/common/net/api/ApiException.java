/*
 * Single exception type the networking layer hands to callers, carrying a category (TYPE_SERVER or
 * TYPE_API), a numeric code, a user-facing message and an optional payload. handleException
 * normalizes any Throwable: an ApiException is returned as is, and a ServerException keeps its
 * code, message and data under TYPE_SERVER. Every other failure becomes TYPE_API with one of the
 * negative ERROR_ codes, chosen by exception class, and a generic localized message read from
 * resources.
 */
package com.valneno.smileback.common.net.api;

import android.content.Context;
import android.net.ParseException;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.valneno.smileback.R;

import java.io.NotSerializableException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ApiException extends Exception {

    /** {@link ServerException} */
    public static final int TYPE_SERVER = 2;
    /** 其他异常 */
    public static final int TYPE_API    = 1;

    /** Unknown Error */
    public static final int ERROR_UNKNOWN     = -100;
    /** Domain name resolution failed */
    public static final int ERROR_UNKNOWN_HOST = -101;
    /** Connect timed out */
    public static final int ERROR_CONNECT_TIMEOUT = -102;
    /** SSL error */
    public static final int ERROR_SSL         = -103;
    /** HTTP error */
    public static final int ERROR_HTTP        = -104;
    /** Parsing error */
    public static final int ERROR_PARSE       = -105;

    /** Extra data carried by a server exception */
    private Object      mData;
    /**
     * Type and code are fixed at construction, while data is attached afterwards through setData.
     */
    private final int   mType;
    private final int   mCode;

    /**
     * The instanceof chain is tested top to bottom and the first match wins; for example, a
     * SocketTimeoutException matches the second network test and gets ERROR_CONNECT_TIMEOUT.
     */
    public static ApiException handleException(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        } else if (throwable instanceof ServerException) {
            ServerException exception = (ServerException) throwable;
            ApiException ae = new ApiException(ApiException.TYPE_SERVER, exception.getCode(), exception.getMessage(), throwable);
            ae.setData(exception.getData());
            return ae;
        } else {
            Context context = Utils.getApp();

            String error = context.getString(R.string.common_api_error);

            if (throwable instanceof UnknownHostException) {
                return new ApiException(TYPE_API, ERROR_UNKNOWN_HOST, error, throwable);
            } else if (throwable instanceof SocketException || throwable instanceof SocketTimeoutException) {
                return new ApiException(TYPE_API, ERROR_CONNECT_TIMEOUT, error, throwable);
            } else if (throwable instanceof SSLHandshakeException || throwable instanceof SSLPeerUnverifiedException) {
                return new ApiException(TYPE_API, ERROR_SSL, error, throwable);
            } else if (throwable instanceof HttpException) {
                // Only HTTP 403 swaps the generic text for a prompt saying the login key could not
                // be obtained and asking the user to retry; the code stays ERROR_HTTP.
                if (((HttpException) throwable).code() == 403) {
                    error = "登录钥匙获取错误，请重新尝试~";
                }
                return new ApiException(TYPE_API, ERROR_HTTP, error, throwable);
            } else if (throwable instanceof MalformedJsonException
                    || throwable instanceof JsonParseException
                    || throwable instanceof JSONException
                    || throwable instanceof NotSerializableException
                    || throwable instanceof ParseException) {
                return new ApiException(TYPE_API, ERROR_PARSE, error, throwable);
            }

            // Any other throwable falls through to ERROR_UNKNOWN with the same generic message.
            return new ApiException(TYPE_API, ERROR_UNKNOWN, error, throwable);
        }
    }

    public ApiException(int type, int code, String msg, Throwable cause) {
        super(msg, cause);
        this.mType = type;
        this.mCode = code;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    /**
     * The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller
     * assigns the result, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) mData;
    }

    public int getType() {
        return mType;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * For instances built by handleException exactly one of isApiError and isServerError is true;
     * the public constructor accepts any type value.
     */
    public boolean isApiError() {
        return mType == TYPE_API;
    }

    public boolean isServerError() {
        return mType == TYPE_SERVER;
    }

}
