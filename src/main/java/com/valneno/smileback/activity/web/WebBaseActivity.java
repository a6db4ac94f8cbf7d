/*
 * Base for web screens. onCreate sets the layout, finishes when offline, binds views with
 * ButterKnife, then calls createFragment before init, so a subclass's views exist when init runs.
 * It also tags the WebView user agent with the app marker and the device token.
 */
package com.valneno.smileback.activity.web;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.utils.JDXLNetUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.tencent.smtt.sdk.WebView;

/**
 * WebBaseActivity
 * WebActivity 基类
 * 主要处理WebView 和页面处理
 */
public abstract class WebBaseActivity extends JDXLActivity {

    public abstract int getLayoutId();
    public abstract void createFragment(@Nullable Bundle savedInstanceState);
    public abstract void init();//初始化

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        checkNetWork();
        ButterKnife.bind(this);
        createFragment(savedInstanceState);
        init();
    }

    /**
     * 检查当前是否有网络
     */
    public void checkNetWork(){
        // finish only schedules closing, so onCreate still runs the binding, createFragment and
        // init steps after this.
        if (!JDXLNetUtils.isNetConnected()){
            JDXLToastUtils.showShortToast("检测到您的网络不稳定，请检查网络连接情况~");
            finish();
        }
    }

    @Override
    public void setUserAgentString(WebView webView) {

        String defaultUserAgent = webView.getSettings().getUserAgentString();
        String startPrefix = "SmileBack/";
        String endPrefix = "X-JDXL/";
        String newUserAgent;
        // When the marker is already present, everything from the first "SmileBack/" on is
        // rebuilt, so repeated calls never stack the suffix. Otherwise the suffix is appended
        // after a space.
        if (defaultUserAgent.contains(startPrefix)) {
            newUserAgent = defaultUserAgent.split(startPrefix)[0] + startPrefix + "20180327 " + endPrefix + JDXLApplication.getInstance().getDeviceToken();
        } else {
            newUserAgent = defaultUserAgent + " " + startPrefix + "20180327 " + endPrefix + JDXLApplication.getInstance().getDeviceToken();
        }
        webView.getSettings().setUserAgentString(newUserAgent);
    }

}
