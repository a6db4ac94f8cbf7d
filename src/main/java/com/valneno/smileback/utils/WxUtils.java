/*
 * Shares web pages to WeChat through the WeChat Open SDK. Every public call builds a fresh IWXAPI
 * through regToWx, which also registers the app id, so callers need no setup beforehand. canShare
 * checks that WeChat is installed and supports the API. share builds a webpage request, picks its
 * scene from a type string, and sends it.
 */
package com.valneno.smileback.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxUtils {

    public static final int SCENE_SESSION = 0;//聊天界面
    public static final int SCENE_TIMELINE = 1;//朋友圈
    public static final int SCENE_FAVORITE = 2;//收藏

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 向微信注册app
     * 返回api给这个方法的调用者。
     * 这样调用者才能使用它来和微信进行通信，否则即使向微信终端发了请求也不会有返回。
     */
    public static synchronized IWXAPI regToWx(Context context) {

        //注册到微信， appId 是你申请的
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);

        //将应用的appId注册到微信
        api.registerApp(APP_ID);

        // A new instance is created on every call. The synchronized modifier serializes concurrent
        // creation and registration.
        return api;
    }

    /**
     * 微信终端app是否安装
     */
    private static boolean isInstall(Context context) {

        // canShare can reach regToWx twice, once here and once in isSupport.
        IWXAPI iwxapi = regToWx(context);

        //判断微信是否已安装在设备上
        return iwxapi.isWXAppInstalled();
    }

    /**
     * 微信API版本是否支持分享
     */
    private static boolean isSupport(Context context) {

        IWXAPI iwxapi = regToWx(context);

        //判断微信API版本是否支持分享
        return iwxapi.isWXAppSupportAPI();
    }

    /**
     * 微信终端是否安装和微信API是否支持分享都得考虑到,只有这两个条件都满足才能进行分享
     */
    public static boolean canShare(Context context) {
        // Short-circuits: when WeChat is not installed, the API support check is never made.
        return isInstall(context) && isSupport(context);
    }

    public static void share(Context context,
                             String shareType,
                             String link,
                             String title,
                             String desc,
                             Bitmap thumbBmp) {
        // The request is built before the API instance it will be sent through is created.
        SendMessageToWX.Req req = getReq(shareType, link, title, desc, thumbBmp);
        IWXAPI iwxapi = regToWx(context);
        iwxapi.sendReq(req);
    }


    /**
     * 创建第三方向微信终端发送数据信息的请求
     */
    private static SendMessageToWX.Req getReq(String shareType,
                                              String link,
                                              String title,
                                              String desc,
                                              Bitmap thumbBmp) {

        //初始化一个WXWebpageObject对象，比如要分享网页，第三方请求消息载体就是WXWebpageObject
        //WXTextObject是分享文本
        WXWebpageObject webpage = new WXWebpageObject();

        //填好网页的地址 webpage data_url
        webpage.webpageUrl = link;

        //用WXWebpageObject对象初始化WXMediaMessage对象，等待填充内容
        WXMediaMessage msg = new WXMediaMessage(webpage);

        //填好标题
        msg.title = title;

        //填好描述
        msg.description = desc;

        //缩略图
        msg.setThumbImage(thumbBmp);

        //创建一个SendMessageToWX.Req对象用于实际向微信终端发送数据的一个实例
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        //每个第三方请求发送的请求对微信来说都是不一样的，所以要对每次请求进行区分，
        //transaction是每次请求的一个唯一性标识
        req.transaction = String.valueOf(System.currentTimeMillis());

        //填好请求需要传递的内容内容
        req.message = msg;

        //发消息的时候微信需要了解你是想发到聊天界面还是朋友圈还是收藏，所以对请求要设置scene
        //其他类型默认发到聊天界面
        switch (shareType) {
            // Example: "wechat_moments" picks the timeline and "wechat_favorite" the favorites.
            // Any other string, such as "wechat", falls to a chat session. shareType must not be
            // null, since a switch on a null string throws NullPointerException.
            case "wechat_moments":
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case "wechat_favorite":
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
                break;
            default:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
        }

        return req;
    }
}
