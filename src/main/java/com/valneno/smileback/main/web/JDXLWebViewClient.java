/*
 * Connects a Tencent X5 web view's navigation and loading events to the hosting JDWebActivity.
 * Every link the page follows is first offered to the shared WebManager, which may open a native
 * screen or an outside app. Links it does not take are loaded in the view, and page start, finish
 * and main-page HTTP errors are reported to the activity as load start, end and error.
 */
package com.valneno.smileback.main.web;

import android.graphics.Bitmap;

import com.valneno.module.common.web.JDWebActivity;
import com.valneno.smileback.main.MainVM;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class JDXLWebViewClient extends WebViewClient {
    JDWebActivity activity = null;
    JDXLWebViewClient(JDWebActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 拦截app外部链接，或其他特殊跳转指令
        boolean should = MainVM.getInstance().webManager.handleURL(url, this.activity, JDWebActivity.class, false, true);

        // When WebManager does not consume the URL, the activity is told a load is starting and
        // false lets the web view load it. onPageStarted then reports the same URL again.
        if (!should && this.activity != null) {
            this.activity.startLoadRequest(url);
        }

        return should;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request-based overload converts the URL to a string so both paths share one routing
        // decision.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        if (this.activity != null) {
            this.activity.startLoadRequest(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (this.activity != null) {
            this.activity.endLoadRequest(url);
            this.activity.checkAddCloseView();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Only an error for the page currently shown counts; failed sub-resources such as images
        // are ignored.
        if (!view.getUrl().equals(request.getUrl().toString())) return;

        if (this.activity != null) {
            // The error is reported against the activity's own URL, with the HTTP status code from
            // the response.
            this.activity.errorLoadRequest(this.activity.url(), errorResponse.getStatusCode());
        }
    }
}
