// Stand-in for Umeng Share PlatformConfig (not served): keeps each platform's app keys and the FileProvider
// authority through which shared files are handed to that platform's app.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String[]> KEYS = new EnumMap<>(SHARE_MEDIA.class);
    private static volatile String wxFileProvider;
    private static volatile String qqFileProvider;
    private static volatile String sinaFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        String[] keys = {appId, appSecret};
        KEYS.put(SHARE_MEDIA.WEIXIN, keys);
        KEYS.put(SHARE_MEDIA.WEIXIN_CIRCLE, keys);
        KEYS.put(SHARE_MEDIA.WEIXIN_FAVORITE, keys);
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put(SHARE_MEDIA.QQ, new String[]{appId, appKey});
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        KEYS.put(SHARE_MEDIA.SINA, new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setSinaFileProvider(String authority) {
        sinaFileProvider = authority;
    }

    static boolean isConfigured(SHARE_MEDIA platform) {
        return KEYS.containsKey(platform);
    }

    static String fileProvider(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
                return qqFileProvider;
            case SINA:
                return sinaFileProvider;
            default:
                return wxFileProvider;
        }
    }
}
