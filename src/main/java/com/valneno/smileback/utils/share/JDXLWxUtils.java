/*
 * Wraps the WeChat Open SDK through one static api handle. regToWx creates and registers that
 * handle, and every other method dereferences it, so regToWx must run first. share checks install
 * and API support, then sends a SendMessageToWX request built from the ShareBean. signIn sends an
 * auth request. When a check fails, a toast is shown and nothing is sent.
 */
package com.valneno.smileback.utils.share;

import android.content.Context;
import android.text.TextUtils;

import com.valneno.smileback.JDXLConstant;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class JDXLWxUtils {
    //微信应用id
    private static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Stays null until regToWx runs. Each later regToWx call replaces it.
     */
    public static IWXAPI api;

    /**
     * 注册到微信
     */
    public synchronized static IWXAPI regToWx(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    /**
     * 微信是否已安装
     */
    public static boolean isInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * 微信是否支持分享
     */
    public static boolean isSupport() {
        return api.isWXAppSupportAPI();
    }

    public static void share(ShareBean shareBean) {
        // Installation is checked first, then API support. Each failure shows its own toast.
        if (isInstalled()) {
            if (isSupport()) {
                SendMessageToWX.Req req = getReq(shareBean);
                api.sendReq(req);
            } else {
                JDXLToastUtils.showShortToast("微信暂不支持分享");
            }
        } else {
            JDXLToastUtils.showShortToast("需要先安装微信哟");
        }
    }

    /**
     * 登录
     */
    public static void signIn() {
        if (isInstalled()) {
            if (isSupport()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";//应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
                // WeChat echoes state back in its auth response, so a fixed value lets the login
                // reply be recognised.
                req.state = "jdxl_smileback_wx_login";
                api.sendReq(req);
            } else {
                JDXLToastUtils.showShortToast("版本不支持，请检查微信版本是否过旧");
            }
        } else {
            JDXLToastUtils.showShortToast("需要先安装微信哟");
        }
    }

    //获取分享请求对象
    private static SendMessageToWX.Req getReq(ShareBean shareBean) {
        WXMediaMessage msg = new WXMediaMessage();
        // An empty or null type is treated as a web page. Title, description and link come from
        // the bean, and a thumbnail is added only when a bitmap exists.
        if (TextUtils.isEmpty(shareBean.getType()) ||
                shareBean.getType().equals(JDXLConstant.SHARE_TYPE_WEB_PAGE)) {//网页
            //初始化一个WXWebpageObject，填写url
            WXWebpageObject web = new WXWebpageObject();
            web.webpageUrl = shareBean.getLink();
            msg.mediaObject = web;
            //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象，填写标题、描述
            msg.title = shareBean.getTitle();
            msg.description = shareBean.getContent();
            if (shareBean.getBitmap() != null) {
                msg.setThumbImage(shareBean.getBitmap());
            }
        } else {
            if (shareBean.getType().equals(JDXLConstant.SHARE_TYPE_IMG)) {
                // An image share sets only the image object, with no title or description.
                msg.mediaObject = new WXImageObject(shareBean.getBitmap());
            } else if (shareBean.getType().equals(JDXLConstant.SHARE_TYPE_TEXT)) {
                WXTextObject textObject = new WXTextObject();
                // For text, the bean's title becomes the shared text and its content becomes the
                // description.
                textObject.text = shareBean.getTitle();
                msg.mediaObject = textObject;
                msg.description = shareBean.getContent();
            } else if (shareBean.getType().equals(JDXLConstant.SHARE_TYPE_MUSIC)) {
            } else if (shareBean.getType().equals(JDXLConstant.SHARE_TYPE_VIDEO)) {
            }
        }

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(shareBean.getType());
        req.message = msg;
        //分享渠道 0:微信好友 1:微信朋友圈 2:微信收藏
        switch (shareBean.getChannel()) {
            case "wechat_favorite":
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
                break;
            case "wechat_moments":
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            default:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
        }
        return req;
    }

    private static String buildTransaction(String type) {
        // A type of "web" at 1000 ms yields "web_1000", and an empty type yields just "1000".
        return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + "_" + System.currentTimeMillis();
    }
}
