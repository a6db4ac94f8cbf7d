/*
 * Builds property objects for analytics events and sends them through SensorsDataAPI.
 * trackAppViewScreen records the current page name in the static ACTIVITY_NAME_CN, and the click
 * overload without a screen-name argument reuses it, so a page's view event must be sent before
 * its clicks to label them. The click and share methods pair a fixed key array with the caller's
 * values by index. Both swallow any exception, so a failed event is dropped without notice.
 */
package com.valneno.smileback.sensors;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.valneno.smileback.utils.JDXLLogUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsUtils {
    //神策参数字段名
    public final static String PACKAGE = "package_name";
    public final static String APP_VERSION = "app_version";
    public final static String INSTALL_CHANNEL = "install_channel";
    public final static String SHARE_CHANNEL = "channel";
    /**
     * Key under which the page name is attached to click and page-view events.
     */
    private final static String $SCREEN_NAME = "$screen_name";//页面名称

    public static String PARENT_NAME = "parent_name";//父容器
    public static String NAME = "name";//当前点击事件名称
    public static String TEXT = "text";//文字
    public static String XPATH = "xpath";
    public static String TITLE = "title";
    public static String URL = "url";
    public static String RESULT = "result";

    //点击
    public static String ACTIVITY_NAME_CN;//当前Activity 中文名
    private final static String APP_CLICK = "app_click";
    //点击字段
    private final static String[] TRACK_CLICK = {PARENT_NAME, NAME, TEXT, XPATH};
    //分享
    private final static String SHARE = "share";
    //分享字段
    private final static String[] TRACK_SHARE = {TITLE, URL, SHARE_CHANNEL, RESULT};
    //神策页面浏览事件
    public final static String $APP_VIEW_SCREEN = "$AppViewScreen";
    //结果
    public static String RESULT_SUCCESS = "成功";
    public static String RESULT_FAIL = "失败";
    public static String RESULT_CANCEL = "取消";

    //取值
    public static String VALUE_BACK = "返回";
    public static String VALUE_CLOSE = "关闭";
    public static String VALUE_SHARE = "分享";
    public static String VALUE_SEARCH = "搜索";
    public static String VALUE_SETTING = "设置";
    public static String VALUE_REFRESH = "刷新";
    public static String VALUE_ASK = "提问";
    public static String VALUE_ADD = "新建";
    public static String VALUE_DIALOG = "对话框";

    /**
     * 点击事件，页面名称取当前记录的 ACTIVITY_NAME_CN
     **/
    public static void track_click( Context mContext, @NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        Log.d("SADebug", "点击 App  无传值  页面名称：" + ACTIVITY_NAME_CN);
        try {
            String[] trackValue = {parentName, name, text, xpath};
            // Both arrays hold four entries as written. The check only fires if one is edited
            // without the other, and it then shows a toast instead of sending mismatched
            // properties.
            if (trackValue.length != TRACK_CLICK.length) {
                JDXLToastUtils.showLongToast("请检查神策埋点参数个数");
            } else {
                JSONObject properties = new JSONObject();
                for (int i = 0; i < trackValue.length; i++) {
                    // For example, parentName is stored under parent_name and xpath under xpath.
                    properties.put(TRACK_CLICK[i], trackValue[i]);
                    JDXLLogUtils.e("value=" + trackValue[i]);
                }
                properties.put($SCREEN_NAME, ACTIVITY_NAME_CN);
                SensorsDataAPI.sharedInstance(mContext).track(APP_CLICK, properties);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 点击事件，页面名称由调用方传入
     **/
    public static void track_click(Context mContext, @NonNull String screenName, @NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        // Works like the other overload, but the screen name comes from the caller, and
        // ACTIVITY_NAME_CN is neither read nor updated.
        Log.d("SADebug", "点击 App  传值  页面名称：" + screenName);
        try {
            String[] trackValue = {parentName, name, text, xpath};
            if (trackValue.length != TRACK_CLICK.length) {
                JDXLToastUtils.showLongToast("请检查神策埋点参数个数");
            } else {
                JSONObject properties = new JSONObject();
                for (int i = 0; i < trackValue.length; i++) {
                    properties.put(TRACK_CLICK[i], trackValue[i]);
                    JDXLLogUtils.e("value=" + trackValue[i]);
                }
                properties.put($SCREEN_NAME, screenName);
                JDXLLogUtils.e("页面名称=" + screenName);
                Log.d("SADebug", "点击事件 页面名称：" + screenName);
                SensorsDataAPI.sharedInstance(mContext).track(APP_CLICK, properties);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 分享
     *
     * @param mContext     Context
     * @param title        标题
     * @param url          url
     * @param shareChannel 平台
     * @param result       结果
     */
    public static void trackShare(Context mContext, @NonNull String title, @NonNull String url, @NonNull String shareChannel, @NonNull String result) {
        try {
            // Unlike the click events, share events carry no screen name.
            String[] trackValue = {title, url, shareChannel, result};
            if (trackValue.length != TRACK_SHARE.length) {
                JDXLToastUtils.showLongToast("请检查神策埋点参数个数");
            } else {
                JSONObject properties = new JSONObject();
                for (int i = 0; i < trackValue.length; i++) {
                    properties.put(TRACK_SHARE[i], trackValue[i]);
                    JDXLLogUtils.e("value=" + trackValue[i]);
                }
                SensorsDataAPI.sharedInstance(mContext).track(SHARE, properties);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 页面浏览参数
     * $AppViewScreen为页面浏览事件
     * $screen_name：页面名称
     */
    public static void trackAppViewScreen(Context context, String screenName) {
        Log.d("SADebug", "打开 App 页面  页面名称：" + screenName);
        JSONObject jsonObject = new JSONObject();
        Log.d("SADebug", "页面名称 screen_name:" + screenName);
        // A null or empty name sends nothing and leaves ACTIVITY_NAME_CN unchanged.
        if (!TextUtils.isEmpty(screenName)) {
            try {
                // The name is stored before sending, so later clicks that pass no screen name are
                // attributed to this page.
                SensorsUtils.ACTIVITY_NAME_CN = screenName;
                JDXLLogUtils.e("界面名称=" + SensorsUtils.ACTIVITY_NAME_CN);
                jsonObject.put($SCREEN_NAME, screenName);
                SensorsDataAPI.sharedInstance(context).track($APP_VIEW_SCREEN, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
