/*
 * Carries one share request: what to share (text, image URL, link, Weibo text or an in-memory
 * bitmap), a channel string naming where to share it, and fields for statistics. getSharePlatform
 * turns the channel string into the share SDK's SHARE_MEDIA value and caches it in platform. It is
 * Parcelable so it can travel in an Intent, but only the eight strings and obtain_coupon cross the
 * parcel.
 */
package com.valneno.smileback.main.share;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ShareData implements Parcelable {

    /**
     * Channel strings recognised by getSharePlatform; any other value leaves platform as it was.
     */
    public static final String CHANNEL_WECHAT = "share_wechat";
    public static final String CHANNEL_MOMENTS = "share_wechat_moments";
    public static final String CHANNEL_FAVORITE = "share_wechat_favorite";
    public static final String CHANNEL_QQ = "share_qq";
    public static final String CHANNEL_WEIBO = "share_weibo";

    public static final String ACTION_SAVE = "save_image";

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMG = "image";
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_WEB = "link";
    public static final String TYPE_BITMAP = "bitmap";

    public String channel;

    public String type;

    public String action;

    public String title;

    public String image;

    public String content;

    public String link;

    public String weiboText;

    public Bitmap bitmap;

    public boolean obtain_coupon;

    public SHARE_MEDIA platform;

    // 增加额外的字段用于统计
    public String contentId;

    public String contentType;

    public String contentTitle;

    public Map<String, String> extraShareInfo;

    /**
     * Fills the three statistics fields in one call; the argument order is id, title, type.
     */
    public void setTrackInfo(String id, String title, String type) {
        contentId = id;
        contentTitle = title;
        contentType = type;
    }

    /**
     * A null or empty channel returns platform untouched, so a caller can set platform directly. A
     * known channel overwrites it, e.g. "share_qq" gives SHARE_MEDIA.QQ, and an unknown channel
     * returns the previous value.
     */
    public SHARE_MEDIA getSharePlatform() {
        if (TextUtils.isEmpty(channel)) {
            return platform;
        }
        switch (channel) {
            case CHANNEL_WECHAT:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case CHANNEL_MOMENTS:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case CHANNEL_FAVORITE:
                platform = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
            case CHANNEL_QQ:
                platform = SHARE_MEDIA.QQ;
                break;
            case CHANNEL_WEIBO:
                platform = SHARE_MEDIA.SINA;
                break;
        }
        return platform;
    }

    public ShareData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in ShareData(Parcel). Bitmap, platform, the statistics
        // fields and extraShareInfo are not written, so a copy read back has them null.
        dest.writeString(channel);
        dest.writeString(type);
        dest.writeString(action);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(content);
        dest.writeString(link);
        dest.writeString(weiboText);
        // The boolean goes out as 1 or 0 and is read back by comparing with 1.
        dest.writeInt(obtain_coupon ? 1 : 0);
    }

    public static final Creator<ShareData> CREATOR = new Creator<ShareData>() {
        @Override
        public ShareData createFromParcel(Parcel source) {
            return new ShareData(source);
        }

        @Override
        public ShareData[] newArray(int size) {
            return new ShareData[size];
        }
    };

    private ShareData(Parcel source) {
        channel = source.readString();
        type = source.readString();
        action = source.readString();
        title = source.readString();
        image = source.readString();
        content = source.readString();
        link = source.readString();
        weiboText = source.readString();
        obtain_coupon = source.readInt() == 1;
    }
}
