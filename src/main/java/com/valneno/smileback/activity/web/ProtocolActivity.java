/*
 * Shows one web page in a WebView. The page is either a fixed default or an address passed in the
 * launch Intent. createIntent stores the address under JDXLConstant.DATA_KEY, and init reads it
 * back before initWebView loads it. initWebView also keeps link navigation inside the view and
 * drives a swipe-to-refresh spinner from load progress. The close icon logs a click and then goes
 * back through performBack.
 */
package com.valneno.smileback.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneno.smileback.JDXLConstant;
import com.valneno.smileback.R;
import com.valneno.smileback.sensors.SensorsUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ProtocolActivity extends WebBaseActivity {

    @BindView(R.id.close_protocol)
    ImageView closeProtocol;
    @BindView(R.id.protocol_web_view)
    WebView protocolWebView;
    @BindView(R.id.webview_container)
    SwipeRefreshLayout webViewContainer;

    /**
     * The page shown when the Intent carries no usable address, and the page that every
     * pull-to-refresh reloads.
     */
    private String mUrl = "http://site.example/pages/443";

    /**
     * A null url is still stored under the key. init then reads it with a default, so
     * Bundle.getString falls back to mUrl and the fixed page is used.
     */
    public static Intent createIntent(Context context, @Nullable String url) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(JDXLConstant.DATA_KEY, url);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void createFragment(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void init() {
        // mUrl is only overwritten when extras exist. This must happen before initWebView, which
        // loads mUrl straight away.
        if (getIntent().getExtras() != null) {
            mUrl = getIntent().getExtras().getString(JDXLConstant.DATA_KEY, mUrl);
        }
        initWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @OnClick(R.id.close_protocol)
    public void onViewClicked() {
        // Logs the close click with empty parent and position fields, then leaves the screen.
        trackClick("", SensorsUtils.VALUE_CLOSE, "", "");
        performBack();
    }


    private void initWebView() {
        setUserAgentString(protocolWebView);
        protocolWebView.loadUrl(mUrl);
        protocolWebView.setWebViewClient(new WebViewClient() {
            // Keep every navigation inside this WebView
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading tells the WebView that the host has handled the
                // navigation itself.
                view.loadUrl(url);
                return true;
            }
        });
        protocolWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The spinner stays on for every progress value below 100 and turns off only at
                // 100. For progress 10, 40, 80 the isRefreshing check skips the repeated
                // setRefreshing calls.
                if (newProgress == 100l) {
                    webViewContainer.setRefreshing(false);
                } else {
                    if (!webViewContainer.isRefreshing()) {
                        webViewContainer.setRefreshing(true);
                    }
                }
                super.onProgressChanged(webView, newProgress);
            }
        });
        webViewContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the starting address, not the page the user has navigated to.
                // onProgressChanged hides the spinner again when it reaches 100.
                protocolWebView.loadUrl(mUrl);
            }
        });
        webViewContainer.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    }

    private void trackClick(@NonNull String trackParentString,
                            @NonNull String tracking,
                            @NonNull String trackPositionString,
                            @NonNull String position) {
        SensorsUtils.track_click(this, trackParentString, tracking, trackPositionString, position);
    }

}
