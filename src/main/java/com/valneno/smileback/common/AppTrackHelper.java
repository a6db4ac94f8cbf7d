/*
 * Builds Sensors Analytics events from chained key-value properties and sends them through the
 * SDK's shared instance. A caller gets a fresh instance from track(ScreenAutoTracker), adds
 * properties with put or trackId, then calls one of the track methods. Those methods copy the map
 * into a JSONObject, add the page title, page module, URL and path from the screen tracker plus
 * the platform, and send it. Separately, two static fields hold a snapshot of one media page and
 * its play button position, which any caller can save, read and clear.
 */
package com.valneno.smileback.common;

import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.valneno.smileback.base.OriginalPageInfo;
import com.valneno.smileback.common.net.JDXLClient;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class AppTrackHelper {
    /**
     * Set only by saveMediaTrackInfo and reset by clearMediaTrackInfo in this class; as a public
     * static field it is shared by every caller and outlives the page until it is cleared.
     */
    public static String mediaPlayButton;//媒体播放按钮位置
    /**
     * Holds the page URL and the properties object reference read when saveMediaTrackInfo ran, and
     * answers with those values later instead of asking the page again.
     */
    public static ScreenAutoTracker mediaTracker;//媒体页面属性
    /**
     * 通用事件
     */
    public static final String EVENT_CLICK = "Click";//点击
    public static final String EVENT_PAGE_BROWSER = "PageBrowser";//页面浏览
    public static final String EVENT_BUTTON_CLICK = "ButtonClick";//按钮点击
    /**
     * 通用属性
     */
    public static final String KEY_PLATFORM_TYPE = "platform_type";//平台类型
    public static final String KEY_ORIGINAL_PAGE = "original_page";//来源页面名称
    public static final String KEY_ORIGINAL_URL = "original_url";//来源页面 URL
    public static final String KEY_CONTENT_ID = "content_id";//内容 ID
    public static final String KEY_CONTENT_TITLE = "content_title";//内容标题
    public static final String KEY_CONTENT_TYPE = "content_type";//内容类型
    public static final String KEY_ELEMENT_CONTENT = "$element_content";//点击按钮名称
    public static final String KEY_MEDIA_TYPE = "media_type";//内容主类型
    public static final String KEY_CONTENT_SORT = "content_sort";//内容排序
    public static final String KEY_JUMP_LINK = "jump_link";//跳转链接
    public static final String KEY_PIT_NAME = "pit_name";//广告位置名称
    public static final String KEY_PIT_RANK = "pit_rank";//广告位置
    public static final String KEY_PAGE_NAME = "page_name";//页面模块
    public static final String KEY_TITLE = "$title";//页面标题
    public static final String KEY_URL = "$url";//页面地址
    public static final String KEY_URL_PATH = "$url_path";//页面路径
    public static final String KEY_MEDIA_PLAY_BUTTON = "play_button";//媒体播放按钮位置
    public static final String KEY_MEDIA_RUNNING_TIME = "running_time";//听课百分比
    public static final String KEY_SHARE_CHANNEL = "media_channels";//分享渠道
    public static final String KEY_INDEX = "index";//第几项
    //==========================================================
    public static final String TYPE_ARTICLE = "article_detail";//文章类型
    public static final String TYPE_QUESTION = "question_detail";//文章问答类型
    public static final String TYPE_RADIO = "jianlili_radio";//简理理广播类型
    public static final String TYPE_COURSE_DETAIL = "course_detail";//公开课类型
    public static final String TYPE_CHAPTER_DETAIL = "chapter_detail";//听见章类型
    public static final String TYPE_ACTIVITY = "activity_detail";//活动类型
    public static final String TYPE_COUNSELOR_DETAIL = "counselor_detail";//心理咨询师详情
    public static final String TYPE_TEST = "test_detail";//心理测试类型
    public static final String TYPE_QUESTION_LIST = "question_list";//心理问答
    public static final String TYPE_COUNSELOR_LIST = "counselor_list";//咨询师列表
    public static final String TYPE_TEST_LIST = "test_list";//心理测试列表
    public static final String TYPE_HOT_LINE_LIST = "hotline_list";//心理热线列表
    public static final String TYPE_COUNSELOR_AGGREGATION = "counselor_aggregation";//咨询师聚合页
    public static final String TYPE_UNI_LIST = "uni_list";//综合列表类型
    //==========================================================
    /**
     * 媒体类型
     */
    public static final String VALUE_MEDIA_TYPE_VIDEO = "Video";
    public static final String VALUE_MEDIA_TYPE_AUDIO = "Audio";
    /**
     * 事件类型
     */
    public static final String EVENT_ADVERTISING_CLICK = "AdvertisingClick";//广告点击
    public static final String EVENT_START_PLAY = "StartPlay";// 开始播放
    public static final String EVENT_END_PLAY = "EndPlay";//结束播放
    public static final String EVENT_SHARE_BUTTON_CLICK = "ShareButtonClick";//分享按钮点击
    public static final String EVENT_APP_UPDATE = "AppUpdate";//应用程序检查更新
    public static final String EVENT_NEXT_UPDATE = "NextUpdate";//忽略本次更新
    /**
     * Entries build up over the whole life of the instance and are never removed, so calling a
     * track method twice on one instance sends the earlier properties again; ArrayMap is not
     * synchronized, so an instance should stay on one thread.
     */
    private Map<String, String> mMap = new ArrayMap<>();//保存参数
    /**
     * May be null; then track sends only the map entries and the platform type.
     */
    private ScreenAutoTracker mScreenAutoTracker;

    /**
     * Each call makes a new instance with an empty property map, so properties put for one event
     * do not carry into an event built from another call.
     */
    public static AppTrackHelper track(ScreenAutoTracker screenAutoTracker) {
        return new AppTrackHelper(screenAutoTracker);
    }

    public static String utmUrl(String url, String source) {

        // A null url becomes empty so Uri.parse gets a string; the result then holds only the two
        // appended parameters.
        if (url == null) url = "";
        Uri uri = Uri.parse(url);
        // The builder starts with no query, and the kept pairs are appended back one by one in
        // their original order.
        Uri.Builder builder = uri.buildUpon().clearQuery();

        String query = uri.getEncodedQuery();
        if (!TextUtils.isEmpty(query)) {
            String[] parameters = query.split("&");
            for (String parameter : parameters) {
                if (!TextUtils.isEmpty(parameter)) {
                    String[] arr = parameter.split("=");
                    if (arr.length == 2 && !"jdxl_utm_medium".equals(arr[0]) && !"jdxl_utm_source".equals(arr[0])) {
                        // Pairs are read from the encoded query and decoded here because
                        // appendQueryParameter encodes them again; appending the raw text would
                        // encode it twice.
                        builder.appendQueryParameter(Uri.decode(arr[0]), Uri.decode(arr[1]));
                    }
                }
            }
        }

        builder.appendQueryParameter("jdxl_utm_medium", source);
        builder.appendQueryParameter("jdxl_utm_source", "position");

        return builder.build().toString();
    }

    /**
     * A null tracker leaves both static fields as they were. If getTrackProperties throws, the
     * exception is printed and neither field changes, so the saved page and the saved button stay
     * from the same call.
     */
    public static void saveMediaTrackInfo(ScreenAutoTracker screenAutoTracker, String playButton) {
        if (null != screenAutoTracker) {
            try {
                final String screenUrl = screenAutoTracker.getScreenUrl();
                final JSONObject trackProperties = screenAutoTracker.getTrackProperties();
                mediaTracker = new ScreenAutoTracker() {
                    @Override
                    public String getScreenUrl() {
                        return screenUrl;
                    }

                    @Override
                    public JSONObject getTrackProperties() throws JSONException {
                        return trackProperties;
                    }
                };
                mediaPlayButton = playButton;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets both static fields together, so a reader sees either a full snapshot or none.
     */
    public static void clearMediaTrackInfo() {
        mediaTracker = null;
        mediaPlayButton = null;
    }

    private AppTrackHelper(ScreenAutoTracker object) {
        mScreenAutoTracker = object;
    }

    /**
     * The int is stored as its decimal string, so 0 is kept as "0" and not dropped as empty.
     */
    public AppTrackHelper put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    /**
     * Null or empty keys and values are ignored, so an empty value never overwrites an earlier
     * one; a repeated key replaces the earlier value.
     */
    public AppTrackHelper put(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
            mMap.put(key, value);
        return this;
    }

    /**
     * track page browser
     */
    public void trackPageBrowser() {
        // Source page fields are added only when the screen tracker also implements
        // OriginalPageInfo; empty values from it are skipped by put.
        if (mScreenAutoTracker instanceof OriginalPageInfo) {
            OriginalPageInfo opi = (OriginalPageInfo) mScreenAutoTracker;
            put(KEY_ORIGINAL_PAGE, opi.getOriginalPageTitle());
            put(KEY_ORIGINAL_URL, opi.getOriginalPageUrl());
        }

        track(EVENT_PAGE_BROWSER);
    }

    /**
     * track id and title
     *
     * @param id    id
     * @param title title
     * @param type  type
     */
    public AppTrackHelper trackId(String id, String title, String type) {
        // Any argument that is null or empty is skipped, so a value put earlier for that key
        // stays.
        put(KEY_CONTENT_ID, id);
        put(KEY_CONTENT_TITLE, title);
        put(KEY_CONTENT_TYPE, type);
        return this;
    }

    /**
     * track click
     */
    public void trackClick() {
        track(EVENT_CLICK);
    }

    /**
     * track
     *
     * @param text elem title
     */
    public void trackButtonClick(String text) {
        put(KEY_ELEMENT_CONTENT, text);
        track(EVENT_BUTTON_CLICK);
    }

    /**
     * track the back button
     */
    public void trackButtonClick_back() {
        trackButtonClick("back");
    }

    /**
     * track the message button
     */
    public void trackButtonClick_message() {
        trackButtonClick("message");
    }

    /**
     * track ad clicked
     *
     * @param id           id
     * @param title        title
     * @param type         type
     * @param jumpUrl      jump url
     * @param placePitName name
     * @param rank         rank
     */
    public void trackAdvertisingClick(String id, String title, String type, String jumpUrl, String placePitName, int rank) {
        // The content fields go in first; rank is stored as a string by the int overload of put.
        trackId(id, title, type);
        put(KEY_JUMP_LINK, JDXLClient.getWebURL(jumpUrl));
        put(KEY_PIT_NAME, placePitName);
        put(KEY_PIT_RANK, rank);
        track(EVENT_ADVERTISING_CLICK);
    }

    public void trackAdvertisingClick(String id, String title, String type, String jumpUrl, String placePitName, int rank, int sort) {
        // sort is taken as zero-based and sent one-based, so sort 0 is stored as "1". It is put
        // before delegating, so this overload sends the same event as the other plus content_sort.
        put(KEY_CONTENT_SORT, sort + 1);
        trackAdvertisingClick(id, title, type, jumpUrl, placePitName, rank);
    }

    /**
     * start play
     *
     * @param id       id
     * @param title    title
     * @param type     type
     * @param isVideo  is video
     * @param platform play button position
     */
    public void trackStartPlay(String id, String title, String type, boolean isVideo, String platform) {
        trackId(id, title, type);
        put(KEY_MEDIA_TYPE, isVideo ? VALUE_MEDIA_TYPE_VIDEO : VALUE_MEDIA_TYPE_AUDIO);
        put(KEY_MEDIA_PLAY_BUTTON, platform);
        track(EVENT_START_PLAY);
    }

    /**
     * end play
     *
     * @param id       id
     * @param title    title
     * @param type     type
     * @param isVideo  is video
     * @param platform play button position
     * @param position position
     * @param duration duration
     */
    public void trackEndPlay(String id, String title, String type, boolean isVideo, String platform, long position, long duration) {
        trackId(id, title, type);
        put(KEY_MEDIA_TYPE, isVideo ? VALUE_MEDIA_TYPE_VIDEO : VALUE_MEDIA_TYPE_AUDIO);
        put(KEY_MEDIA_PLAY_BUTTON, platform);
        // A zero duration skips the percentage, which also keeps the division below from dividing
        // by zero.
        if (duration != 0) {
            // Integer division in long arithmetic truncates: position 45000 of duration 60000
            // gives 4500000 / 60000 = 75.
            put(KEY_MEDIA_RUNNING_TIME, String.valueOf(position * 100 / duration));
        }
        track(EVENT_END_PLAY);
    }

    /**
     * track 方法
     *
     * @param eventName 事件名称
     */
    public void track(String eventName) {
        try {
            // The map's current entries are copied into the JSON object, so page values put below
            // replace any map entry with the same key.
            JSONObject jsonObject = new JSONObject(mMap);

            if (mScreenAutoTracker != null) {

                // Only $title and page_name are taken from the page's properties; other keys there
                // are not sent.
                JSONObject trackProperties = mScreenAutoTracker.getTrackProperties();
                if (trackProperties != null) {
                    if (trackProperties.has(KEY_TITLE))
                        jsonObject.put(KEY_TITLE, trackProperties.optString(KEY_TITLE));
                    if (trackProperties.has(KEY_PAGE_NAME))
                        jsonObject.put(KEY_PAGE_NAME, trackProperties.optString(KEY_PAGE_NAME));
                }

                String mScreenUrl = mScreenAutoTracker.getScreenUrl();//页面地址
                if (!TextUtils.isEmpty(mScreenUrl)) {
                    jsonObject.put(KEY_URL, mScreenUrl);

                    String path = Uri.parse(mScreenUrl).getPath();
                    if (!TextUtils.isEmpty(path)) {
                        jsonObject.put(KEY_URL_PATH, path);
                    }
                }
            }

            // Put last, so it always wins over any platform_type entry in the map.
            jsonObject.put(KEY_PLATFORM_TYPE, "Android");//平台类型
            SensorsDataAPI.sharedInstance().track(eventName, jsonObject);

        } catch (Exception e) {
            // Any failure, whether a JSONException from the page or a runtime error in the SDK, is
            // printed and the event is dropped; callers get no signal.
            e.printStackTrace();
        }
    }

}
