/*
 * Holds compile-time constants for the third-party services named in each field: string
 * identifiers, keys and secrets, plus numeric IDs. Every field is a static final primitive or
 * String set by a constant expression, so the compiler copies each value into every class that
 * reads it, and such classes must be rebuilt to see a changed value. Tencent Cloud bucket names
 * and URLs are built by concatenation from the app ID and region fields.
 */
package com.valneno.smileback.common;

public class Common {

    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    public static final String XIAOMI_APP_SECRET = "YOUR_XIAOMI_APP_SECRET";

    public static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
    public static final String HUAWEI_APP_SECRET = "YOUR_HUAWEI_APP_SECRET";

    public static final String FLYME_APP_ID = "YOUR_FLYME_APP_ID";
    public static final String FLYME_APP_KEY = "YOUR_FLYME_APP_KEY";
    public static final String FLYME_APP_SECRET = "YOUR_FLYME_APP_SECRET";

    /**
     * Declared long, while the IDs further down are int; each is used exactly as written.
     */
    public static final long TC_IM_PUSH_BUZID_XIAOMI = 13826;
    public static final long TC_IM_PUSH_BUZID_HUAWEI = 13828;
    public static final long TC_IM_PUSH_BUZID_MEIZU = 13829;
    public static final long TC_IM_PUSH_BUZID_VIVO = 20628;
    public static final long TC_IM_PUSH_BUZID_OPPO = 20625;

    public static final String XINGE_APP_KEY = "YOUR_XINGE_APP_KEY";
    public static final String XINGE_APP_SECRET = "YOUR_XINGE_APP_SECRET";
    public static final String XINGE_ACCESS_ID = "YOUR_XINGE_ACCESS_ID";
    public static final String XINGE_ACCESS_KEY = "YOUR_XINGE_ACCESS_KEY";

    public static final int TC_PLAYER_ID = 0;
    public static final int TC_IM_APP_ID_DEBUG = 0;
    public static final int TC_IM_APP_ID_RELEASE = 0;

    public static final String TENCENT_CLOUD_APP_ID = "YOUR_TENCENT_CLOUD_APP_ID";
    public static final String TENCENT_CLOUD_REGION = "ap-beijing";
    public static final String TENCENT_CLOUD_COURSE_REGION = "accelerate";

    /**
     * Each bucket name is a prefix, a hyphen and TENCENT_CLOUD_APP_ID, so changing the app ID
     * renames all three buckets and their URLs at once.
     */
    public static final String TENCENT_CLOUD_BUCKET = "image-" + TENCENT_CLOUD_APP_ID;
    /**
     * This host uses the '.image.myqcloud.com' form with no region, unlike the course and listen
     * URLs below.
     */
    public static final String TENCENT_CLOUD_BUCKET_URL = "https://image-" + TENCENT_CLOUD_APP_ID + ".image.myqcloud.com";

    public static final String TENCENT_CLOUD_COURSE_BUCKET = "course-" + TENCENT_CLOUD_APP_ID;
    /**
     * The host is the bucket name, then '.cos.', TENCENT_CLOUD_COURSE_REGION and '.myqcloud.com';
     * TENCENT_CLOUD_REGION is not part of any URL built here.
     */
    public static final String TENCENT_CLOUD_COURSE_BUCKET_URL = "https://course-" + TENCENT_CLOUD_APP_ID + ".cos." + TENCENT_CLOUD_COURSE_REGION + ".myqcloud.com";

    public static final String TENCENT_CLOUD_LISTEN_BUCKET = "audiocustomlog-" + TENCENT_CLOUD_APP_ID;
    /**
     * Shares the course region, so changing TENCENT_CLOUD_COURSE_REGION moves both the course and
     * listen URLs.
     */
    public static final String TENCENT_CLOUD_LISTEN_BUCKET_URL = "https://audiocustomlog-" + TENCENT_CLOUD_APP_ID + ".cos." + TENCENT_CLOUD_COURSE_REGION + ".myqcloud.com";

    public static final String TENCENT_CLOUD_SECRET_ID = "YOUR_TENCENT_CLOUD_SECRET_ID";
    public static final String TENCENT_CLOUD_SECRET_KEY = "YOUR_TENCENT_CLOUD_SECRET_KEY";

    /**
     * Release and debug keys are separate fields; this class does not choose between them.
     */
    public static final String UMENG_KEY_RELEASE = "YOUR_UMENG_KEY_RELEASE";
    public static final String UMENG_KEY_DEBUG = "YOUR_UMENG_KEY_DEBUG";

    public static final String JPUSH_APP_KEY = "YOUR_JPUSH_APP_KEY";
    public static final String BUG_APP_KEY = "YOUR_BUG_APP_KEY";
    public static final String BUG_APP_SECRET = "YOUR_BUG_APP_SECRET";
    public static final String DNS_APP_ID = "YOUR_DNS_APP_ID";
    public static final String DNS_APP_KEY = "YOUR_DNS_APP_KEY";
    public static final String EMAS_APP_KEY = "YOUR_EMAS_APP_KEY";
    public static final String EMAS_APP_SECRET = "YOUR_EMAS_APP_SECRET";
    public static final String QIYU_APP_KEY = "YOUR_QIYU_APP_KEY";
    public static final String OPPO_APP_ID = "YOUR_OPPO_APP_ID";
    public static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
    public static final String WEIBO_APP_SECRET = "YOUR_WEIBO_APP_SECRET";
    /**
     * The only URL here that is not built from TENCENT_CLOUD_APP_ID.
     */
    public static final String WEIBO_APP_URL = "https://api.weibo.com/oauth2/default.html";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";

    public static final String TX_RICH_AUTH_APP_DI = "YOUR_TX_RICH_AUTH_APP_ID";
}
