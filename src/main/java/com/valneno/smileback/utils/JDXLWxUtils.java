/*
 * Wraps the WeChat SDK for sharing web pages and starting login. regToWx creates the shared static
 * api and registers the app ID. share, canShare and canSignin all dereference api, so regToWx must
 * have run before them. signin checks for the app, then re-registers and sends an auth request
 * asking for the userinfo scope.
 */
package com.valneno.smileback.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class JDXLWxUtils {
    /**
     * The same ID is passed to both createWXAPI and registerApp.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";
    /**
     * 微信api
     */
    public static IWXAPI api;

    /**
     * 分享到会话
     */
    public static final int SCENE_SESSION = 0;
    /**
     * 分享到朋友圈
     */
    public static final int SCENE_TIMELINE = 1;
    /**
     * 添加到微信收藏
     */
    public static final int SCENE_FAVORITE = 2;

    /**
     * 分享
     *
     * @param api_type "wechat_moments" 分享到朋友圈，"wechat_favorite" 添加到收藏，其他分享到会话
     */
    public static void share(String api_type, String url, String title, String content, Bitmap bitmap) {
        SendMessageToWX.Req req = getReq(api_type, url, title, content, bitmap);
        api.sendReq(req);
    }

    /**
     * 注册微信
     *
     * @return api
     */
    public static synchronized IWXAPI regToWx(Context context) {
        // Synchronized so that concurrent callers cannot interleave creating and registering the
        // shared api field.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    /**
     * 是否安装微信
     *
     * @return true/ false
     */
    private static boolean isInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * 是否支持微信 API
     *
     * @return true/ false
     */
    private static boolean isSupport() {
        return api.isWXAppSupportAPI();
    }

    /**
     * 是否能分享
     * 客户端版本是否支持
     *
     * @return 分享 true/ false
     */
    public static boolean canShare() {
        // Short-circuits, so API support is only queried when the app is installed.
        return isInstalled() && isSupport();
    }

    /**
     * 微信分享的参数
     *
     * @param wxApiType 微信发送好友、朋友圈还是收藏："wechat"、"wechat_moments" 或 "wechat_favorite"
     * @return 参数
     */
    private static SendMessageToWX.Req getReq(String wxApiType, String url, String title, String content, Bitmap bitmap) {
        // 初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = title;
        msg.description = content;
        if (bitmap != null) {
            msg.setThumbImage(bitmap); // 设置缩略图
        }
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the current time in milliseconds as the request's transaction tag. Two requests
        // built in the same millisecond get the same tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 分享到微信好友还是朋友圈
        switch (wxApiType) {
            case "wechat":
                req.scene = SCENE_SESSION;
                break;
            case "wechat_moments":
                req.scene = SCENE_TIMELINE;
                break;
            case "wechat_favorite":
                req.scene = SCENE_FAVORITE;
                break;
            default:
                req.scene = SCENE_SESSION;
        }
        return req;
    }

    /**
     * 是否能微信登录
     */
    public static boolean canSignin(Context context) {
        boolean suc = true;
        if (!isInstalled()) {
            JDXLToastUtils.showShortToast("需要先安装微信哟");
            suc = false;
        }
        return suc;
    }

    /**
     * 微信登录
     *
     * @param context Context
     */
    public static void signin(Context context) {
        if (canSignin(context)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "jdxl_smileback_wx_login";
            // Login creates and registers a fresh api each time rather than reusing the field.
            IWXAPI wxApi = regToWx(context);
            wxApi.sendReq(req);
        }
    }
}
