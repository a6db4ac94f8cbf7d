// Stand-in for zhy okhttputils (com.zhy.http.okhttp, not served): a POST whose body is the given
// text (plain text unless another media type is set).
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content = "";
    private MediaType mediaType = MediaType.get("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected Request buildRequest() {
        return baseRequest().url(url).post(RequestBody.create(mediaType, content)).build();
    }
}
