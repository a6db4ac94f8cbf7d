package com.valneno.smileback.base.model;

import android.content.Context;

import com.valneno.smileback.base.branchz.BaseView;

import java.util.Map;

/**
 * Loads data for a BaseView. Results reach succeed or error with the caller's what value, so one
 * view can tell its requests apart.
 */
public interface BaseModel {
    /**
     * @param context  上下文
     * @param baseView View
     * @param url      Url
     */
    void loadGet(Context context, BaseView baseView, String url, String[] parmsKey, String[] parmsValue, int what, boolean isDialog);

    /**
     * @param context context
     * @param basez   View
     * @param url     url
     */
    void loadPost(Context context, BaseView basez, String url, Map<String, String> parms, String[] headersKey, String[] headersValue, Object what, boolean isDialog);
}
