/*
 * Turns a ShareBean into a Weibo SDK WeiboMultiMessage chosen by the bean's type. A web page or
 * empty type gets text plus a webpage object, an image type gets text plus an image, and a text
 * type gets text only. Music, video and unknown types return an empty message. Null strings become
 * "".
 */
package com.valneno.smileback.utils.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.JDXLConstant;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.utils.JDXLStringUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.utils.Utility;

public class JDXLWbUtils
{

    public static WeiboMultiMessage share(ShareBean shareBean) {
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();

        // The isEmpty check comes first, so a null type never reaches equals and is treated as a
        // web page.
        if (TextUtils.isEmpty(shareBean.getType()) ||
                shareBean.getType().equals(JDXLConstant.SHARE_TYPE_WEB_PAGE)) {//网页
            weiboMultiMessage.textObject = getTextObj(shareBean.getWeibo_share_text());
            // The Weibo share text serves as both the post text and the webpage title, and content
            // serves as the description.
            weiboMultiMessage.mediaObject = getWebPageObj(shareBean.getWeibo_share_text(), shareBean.getContent(), shareBean.getBitmap(), shareBean.getLink());
        } else {
            if (shareBean.getType().equals(JDXLConstant.SHARE_TYPE_IMG)) {
                weiboMultiMessage.textObject = getTextObj(shareBean.getWeibo_share_text());
                weiboMultiMessage.imageObject = getImageObj(shareBean.getBitmap());
            } else if (shareBean.getType().equals(JDXLConstant.SHARE_TYPE_TEXT)) {
                weiboMultiMessage.textObject = getTextObj(shareBean.getWeibo_share_text());
            } else if (shareBean.getType().equals(JDXLConstant.SHARE_TYPE_MUSIC)) {

            } else if (shareBean.getType().equals(JDXLConstant.SHARE_TYPE_VIDEO)) {

            }
        }

        return weiboMultiMessage;
    }

    /**
     * 文本对象，分享文本
     */
    private static TextObject getTextObj(String wbShareText) {
        TextObject textObject = new TextObject();
        textObject.text = wbShareText == null ? "" : wbShareText;
        return textObject;
    }

    /**
     * 图片对象，分享图片
     */
    private static ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * 网页对象，分享网页链接
     */
    private static WebpageObject getWebPageObj(String title, String description, Bitmap bitmap, String link) {
        WebpageObject mediaObject = new WebpageObject();
        // Each webpage object gets a freshly generated GUID.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title == null ? "" : title;
        mediaObject.description = description == null ? "" : description;
        mediaObject.setThumbImage(bitmap);
        // A null link falls back to BASE_URL. Otherwise the link is passed through addShareChannel
        // with "weibo".
        mediaObject.actionUrl = link == null ? JDXLClient.BASE_URL : JDXLStringUtils.addShareChannel(link, "weibo");
        return mediaObject;
    }
}
