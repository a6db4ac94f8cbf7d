// Stand-in for zhy okhttputils (com.zhy.http.okhttp, not served): what every request builder
// collects: the URL, headers and parameters.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Unlike okhttputils, this builder has no id or tag setter, and RequestCall passes id 0 to
 * OkHttpUtils.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T addHeader(String name, String value) {
        headers.put(name, value);
        return self();
    }

    public T addParams(String key, String value) {
        params.put(key, value);
        return self();
    }

    /** Builds the request (URL, headers, method and body). */
    protected abstract Request buildRequest();

    protected Request.Builder baseRequest() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return builder;
    }

    public RequestCall build() {
        return new RequestCall(buildRequest());
    }
}
