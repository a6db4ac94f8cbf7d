/*
 * Shows a web page through a WebLoaderSession inside the fragment_webview layout and links it to
 * native UI. onAttach keeps the host as a CommonActivity. onInit then finds the views, creates the
 * session, exposes this fragment to page scripts under the name "android" and binds mAdapter,
 * whose callbacks switch between the WebView and the error view and hide the progress image. Pages
 * send JSON messages to post, which shows dialogs, sets the title or broadcasts a refresh.
 * Subclasses hook in through onPreInit, which runs before any view lookup, and through isReload,
 * which does their first load and must set isInit.
 */
package com.valneno.smileback.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.library.BaseSupportFragment;
import com.fast.library.glide.GlideLoader;
import com.fast.library.handler.HandlerHelper;
import com.fast.library.utils.NetUtils;
import com.fast.library.utils.StringUtils;
import com.valneno.smileback.R;
import com.valneno.smileback.Utils.JsonUtils;
import com.valneno.smileback.activity.CommonActivity;
import com.valneno.smileback.activity.DetailActivity;
import com.valneno.smileback.event.EventRefresh;
import com.valneno.smileback.loader.WebLoaderAdapter;
import com.valneno.smileback.loader.WebLoaderSession;
import com.valneno.smileback.loader.WebLoaderView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonFragment extends BaseSupportFragment {

    protected WebLoaderView mWebLoaderView;
    protected WebLoaderSession mWebLoaderSession;
    protected CommonActivity mCommonActivyt;
    protected boolean isInit = false;
    protected WebView mWebView;
    protected ImageView pbRefresh;
    protected View errorView;
    private TextView tv_title;

    /**
     * Shows either the error view or the session's WebView and hides the other; onInit must have
     * run, since both views are set up there.
     */
    public void setErrorView(boolean isShow) {

        if (isShow) {
            errorView.setVisibility(View.VISIBLE);
            mWebLoaderSession.getWebView().setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            mWebLoaderSession.getWebView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the host must be a CommonActivity, or attaching throws; onInit and every
        // callback below use this reference.
        mCommonActivyt = (CommonActivity) context;
    }

    protected void onPreInit() {

    }

    @Override
    protected void onInit(View view) {
        onPreInit();
        mWebLoaderView = (WebLoaderView) view.findViewById(R.id.webLoaderView);
        pbRefresh = (ImageView) view.findViewById(R.id.pb_refresh);
        errorView = view.findViewById(R.id.view_error);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        view.findViewById(R.id.btn_reload).setOnClickListener(this);
        view.findViewById(R.id.iv_refresh).setOnClickListener(this);
        mWebLoaderSession = WebLoaderSession.getNew(mCommonActivyt);
        mWebView = mWebLoaderSession.getWebView();
        // Page scripts reach post through the object named "android", so this name is part of the
        // contract with the page.
        mWebLoaderSession.addJavascriptInterface(this, "android");
        // Downloads are not handled in the WebView; the URL is handed to whatever app resolves
        // ACTION_VIEW for it.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        GlideLoader.load(mCommonActivyt, R.mipmap.line).into(pbRefresh);
        mWebLoaderSession
                .activity(mCommonActivyt)
                .view(mWebLoaderView)
                .adapter(mAdapter);
    }

    @Override
    protected void clickView(View v, int id) {

        switch (id) {

            // No break: the reload button falls through to the refresh icon's handling.
            case R.id.btn_reload:

            case R.id.iv_refresh:

                if (!NetUtils.isNetConnected()) {
                    shortToast(R.string.net_error);
                    return;
                }
                pbRefresh.setVisibility(View.VISIBLE);
                // Before the first load there is nothing to reload, so the subclass's isReload
                // performs the initial visit.
                if (isInit) {
                    mWebLoaderSession.reload();
                } else {
                    isReload();
                }
                break;
        }
    }

    public void isReload() {

    }

    @Override
    protected int setRootView() {
        return R.layout.fragment_webview;
    }

    /**
     * Called from page JavaScript on a WebView background thread, not the UI thread, hence the
     * runOnUiThread calls in these handlers. The JSON string's "action" picks the case, and an
     * empty or unknown action is ignored. Example: {"action":"title","data":{"title":"Hi"}} sets
     * the title bar to Hi.
     */
    @JavascriptInterface
    public void post(final String json) {
        String action = JsonUtils.optString(json, "action");
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "alert":
                    mCommonActivyt.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAlertDialog(json);
                        }
                    });
                    break;
                case "change_location":
                    break;
                case "refresh":
                    // Broadcasts EventRefresh.ALL, so every registered tab fragment reloads, not
                    // just this one.
                    performRefresh();
                    break;
                case "title":
                    setTitle(JsonUtils.getJsonObjectString(json, "data", "title"));
                    break;
            }
        }
    }

    protected void performRefresh() {
        EventBus.getDefault().post(new EventRefresh(EventRefresh.ALL));
    }

    /**
     * Builds a non-cancelable dialog from {data:{title, content, ok_text}, callbacks:{...}}. If
     * "callbacks" has "ok", pressing the button calls back that JavaScript function name;
     * otherwise the button only closes the dialog. A missing key in data, or a missing callbacks
     * object, throws, and the catch logs it and shows no dialog.
     */
    protected void showAlertDialog(String json) {
        try {
            final JSONObject data = new JSONObject(json);
            AlertDialog.Builder alert = new AlertDialog.Builder(mCommonActivyt);
            alert.setCancelable(false);
            alert.setTitle(JsonUtils.getJsonObjectString(json, "data", "title"));
            alert.setMessage(data.getJSONObject("data").getString("content"));
            if (data.getJSONObject("callbacks").has("ok")) {
                alert.setPositiveButton(data.getJSONObject("data").getString("ok_text"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            js_callback(data.getJSONObject("callbacks").getString("ok"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                alert.setPositiveButton(data.getJSONObject("data").getString("ok_text"), null);
            }
            alert.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs Smileback.get(function, data) in the page on the UI thread; both arguments go through
     * jsString so that quotes or backslashes in them cannot end the string literal early.
     */
    private void js_callback(final String function, final String data) {
        mCommonActivyt.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebLoaderSession.getWebView().loadUrl("javascript:Smileback.get(" + jsString(function) + ", " + jsString(data) + ");");
            }
        });
    }

    private static String jsString(String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    private void js_callback(String name) {
        js_callback(name, "");
    }

    protected WebLoaderAdapter mAdapter = new WebLoaderAdapter() {

        @Override
        public void onProgressChanged(int newProgress) {
            // Example: progress 50 hides the error view at once, and progress 100 hides the
            // progress image 3000 ms later. Because of the else-if, reaching 100 does not itself
            // clear the error view, and values up to 30 change nothing.
            if (newProgress == 100) {
                HandlerHelper.postDelayMain(3000, new HandlerHelper.MainRunListener() {
                    @Override
                    public void run() {
                        pbRefresh.setVisibility(View.GONE);
                    }
                });
            } else if (newProgress > 30) {
                HandlerHelper.postDelay(0, new Runnable() {
                    @Override
                    public void run() {
                        setErrorView(false);
                    }
                });
            }
        }

        @Override
        public void onReceivedError(int code) {
            setErrorView(true);
        }

        @Override
        public void visitProposedToLocationWithAction(final String location, final String action) {
            mCommonActivyt.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An "advance" action opens the location in a new DetailActivity under the
                    // "url" extra; any other action, null included, loads it in this same session.
                    if (TextUtils.equals(action, "advance")) {
                        openDetail(location);
                    } else {
                        mWebLoaderSession.visit(location);
                    }
                }
            });
        }

        @Override
        public void onPageFinished() {

        }

        @Override
        public void visitCompleted() {

        }

        @Override
        public void requestFailedWithStatusCode(int code) {
            setErrorView(true);
        }

        @Override
        public void pageInvalidated() {
            setErrorView(false);
        }

        @Override
        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        }
    };

    private void openDetail(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        showActivity(DetailActivity.class, bundle);
    }

    /**
     * Posts to the UI thread because post calls this from the JavaScript thread; an empty title
     * falls back to the app_name string.
     */
    public void setTitle(final String title) {
        mCommonActivyt.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(title)) {
                    tv_title.setText(R.string.app_name);
                } else {
                    tv_title.setText(title);
                }
            }
        });
    }
}
