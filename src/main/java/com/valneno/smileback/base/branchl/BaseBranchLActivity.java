/*
 * Base activity for screens that show a progress dialog, swap a content view for an error view,
 * and call the account API. The single progressDialog field is created by showProgressDialog and
 * dismissed when the activity stops or is destroyed. handleError maps a SingleError code to a
 * toast, then either shows the error view or posts a FinishEvent. logout posts to the sign-out
 * endpoint and updates the cached session, sign-out flag and visit mode in both callbacks.
 * setUserAgentString tags a WebView's user agent with the app marker and device token.
 */
package com.valneno.smileback.base.branchl;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.base.BaseActivity;
import com.valneno.smileback.bean.SessionBean;
import com.valneno.smileback.bean.SingleError;
import com.valneno.smileback.callbacks.ErrorsCallback;
import com.valneno.smileback.event.FinishEvent;
import com.valneno.smileback.models.EmptyResponse;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.tencent.smtt.sdk.WebView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseBranchLActivity extends BaseActivity {

    /**
     * Holds only the most recently created dialog; each showProgressDialog call overwrites it, so
     * dismissProgressDialogCycle reaches only the latest one.
     */
    public ProgressDialog progressDialog;

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed on stop as well as in onDestroy, so a dialog does not outlive the visible
        // activity.
        dismissProgressDialogCycle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow finishes the activity rather than navigating to a parent
            // activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void showProgressDialog(Context context, String title, String message, boolean isCancel) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(isCancel);
        progressDialog.show();
    }

    public void dismissProgressDialogCycle() {
        // The null check covers the case where no dialog was ever shown; the field is not cleared
        // afterwards, so later calls dismiss the same dialog again.
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * 缓存用户SESSION
     */
    protected void cacheSession(SessionBean sessionBean) {
        // Serializes the bean with fastjson before caching; the error path of logout passes null
        // here.
        JDXLFakeMonkUtils.cacheSession(JSON.toJSONString(sessionBean));
    }

    /**
     * 显示或隐藏加载失败页面
     */
    public void setErrorView(View mainView, View otherView, boolean isShow) {
        // Exactly one of the two views is visible afterwards: isShow=true shows otherView and
        // hides mainView with GONE, so mainView takes no layout space.
        if (isShow) {
            otherView.setVisibility(View.VISIBLE);
            mainView.setVisibility(View.GONE);
        } else {
            otherView.setVisibility(View.GONE);
            mainView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 错误处理
     */
    public void handleError(Context context, SingleError error, View mainView, View otherView) {
        // Code 100 toasts the detail and 401 toasts the title, and both then show the error view;
        // 404 toasts the title and posts a FinishEvent instead of showing the error view; any
        // other code shows a generic network-error toast plus the error view.
        switch (error.getCode()) {
            case 100:
                JDXLToastUtils.showLongToast(error.getDetail());
                setErrorView(mainView, otherView, true);
                break;
            case 401:
                JDXLToastUtils.showShortToast(error.getTitle());
                setErrorView(mainView, otherView, true);
                break;
            case 404:
                JDXLToastUtils.showShortToast(error.getTitle());
                // Uses the passed context's class, not necessarily this activity's, so the event
                // carries whichever screen the caller named.
                EventBus.getDefault().post(new FinishEvent(context.getClass().getSimpleName()));
                break;
            default:
                JDXLToastUtils.showShortToast("网络异常");
                setErrorView(mainView, otherView, true);
        }
    }

    /**
     * 登出
     */
    public void logout() {
        // The sign-out request is identified by the device token in the X-JDXL header; its outcome
        // is handled asynchronously in the callback, not when this method returns.
        OkHttpUtils
                .post()
                .url(JDXLClient.BASE_API + "/api/v1/user_accounts/sign_out")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new ErrorsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        cacheSession(null);
                        JDXLFakeMonkUtils.setSignOutFlag(true);
                        JDXLApplication.getInstance().turnVisitMode(false);
                    }

                    @Override
                    public void onResponse(EmptyResponse response, int i) {
                        // On success the session returned in meta replaces the cached one; if meta
                        // is absent the cache is left untouched, whereas the error path clears it.
                        if (response.meta != null) {
                            cacheSession(response.meta.getSession());
                        }
                        JDXLFakeMonkUtils.setSignOutFlag(false);
                        JDXLApplication.getInstance().turnVisitMode(false);
                    }
                });
    }

    /**
     * 跳转无参数Activity
     */
    protected void openActivity(Class<?> pClass) {
        // null cannot convert to int, so this resolves to the Bundle overload, which then adds no
        // extras.
        openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, int pFlags) {
        Intent m_intent = new Intent(this, pClass);
        // setFlags replaces all existing intent flags rather than adding to them.
        m_intent.setFlags(pFlags);
        startActivity(m_intent);
    }

    /**
     * 跳转有参数Activity
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent m_intent = new Intent(this, pClass);
        if (pBundle != null) {
            m_intent.putExtras(pBundle);
        }
        startActivity(m_intent);
    }

    /**
     * 改变WebView的user-agent
     */
    public void setUserAgentString(WebView webView) {
        String ua = webView.getSettings().getUserAgentString();
        // Keeping only the text before the first "SmileBack/" replaces an earlier marker instead
        // of appending a second one; e.g. "Mozilla/5.0 X SmileBack/a X-JDXL/old" becomes
        // "Mozilla/5.0 X SmileBack/20180327 X-JDXL/<token>". The else branch adds the leading
        // space itself because no marker exists yet.
        if (ua.contains("SmileBack/")) {
            ua = ua.split("SmileBack/")[0] + "SmileBack/20180327 X-JDXL/" + JDXLApplication.getInstance().getDeviceToken();
        } else {
            ua = ua + " SmileBack/20180327 X-JDXL/" + JDXLApplication.getInstance().getDeviceToken();
        }
        webView.getSettings().setUserAgentString(ua);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Second dismissal point, covering a destroy that happens without a preceding onStop
        // dismissal.
        dismissProgressDialogCycle();
    }
}
