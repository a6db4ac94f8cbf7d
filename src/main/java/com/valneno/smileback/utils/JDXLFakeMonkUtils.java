/*
 * Stores the session JSON, user and device identifiers, a sign-out flag, guide-tip flags and the
 * last crash time in one private SharedPreferences file, looked up from the application instance
 * on every call. The session is kept as a raw JSON string and parsed into a SessionBean with
 * fastjson on each read. Some setters use commit, which writes synchronously, and others use
 * apply, which writes asynchronously. Each getter returns its own default when nothing has been
 * stored.
 */
package com.valneno.smileback.utils;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.bean.SessionBean;

/***
 *JDXL·Fake-Monk
 *功能1：对userId,session等进行SharedPreferences的缓存，并存取
 *功能2：缓存一些标记值，例如引导显示标记、上次崩溃时间
 */
public class JDXLFakeMonkUtils {
    /**
     * Name of the preferences file. Renaming it leaves values written under the old name
     * unreachable.
     */
    private static String APP_ID = "JDXL\u00B7Fake-Monk";//SharedPreferences文件名
    /**
     * Key for the session JSON. Every key in this class must keep its exact text, or earlier
     * stored values can no longer be found.
     */
    private static String KEY = "jdxl\u00B7Fake-Monk";//session存取键值
    private static String DEVICE_ID = "FAKE-MONK";//设备ID
    private static String NEED_SIGN_OUT_AGAIN = "need_sign_out_again";//是否需要再次退出的标记
    private static String DEVICE_TOKEN = "NEKOT_ECIVED";//设备Device_Token
    private static String USER_ID = "DI_RESU";//USER_ID
    private static String FLOW_TIPS_FLAG = "FLOW_TIPS_FLAG";//流程步骤引导Tips是否显示
    private static String ORDERS_TIPS_FLAG = "ORDERS_TIPS_FLAG";//钱袋子页面引导Tips是否显示
    private static String AI_MATCH_TIP_FLAG = "AI_MATCH_TIP_FLAG";//AI匹配转接师，是否显示引导
    private static String LAST_CRASH_TIME = "LAST_CRASH_TIME";//上一次奔溃时间

    /***
     * 从sp文件中读取json字符串
     *
     * @return String
     */
    public static String getSessionStr() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        // Returns null when no session has been cached.
        return settings.getString(KEY, null);
    }

    /***
     * 返回session对象
     *
     * @return SessionBean
     */
    public static SessionBean getSessions() {
        // Parses the stored JSON on every call; getUserId guards against a null result.
        return JSON.parseObject(getSessionStr(), SessionBean.class);
    }

    /***
     * 将session内容以json字符串的形式缓存入sp文件
     *
     * @param sessionJson Json格式的Session字符串
     */
    public static void cacheSession(String sessionJson) {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        SharedPreferences.Editor e = settings.edit();
        e.putString(KEY, sessionJson);
        // commit writes to disk before returning, so the session is persisted once this call ends;
        // its boolean result is not checked.
        e.commit();
    }

    public static void setDeviceToken(String deviceToken) {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DEVICE_TOKEN, deviceToken);
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static String getDeviceToken() {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        // Returns an empty string when no token has been stored.
        return settings.getString(DEVICE_TOKEN, "");
    }

    public static void setUserId(String userId) {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(USER_ID, userId);
        editor.apply();
    }

    public static String getSolidUserId() {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        // Reads the ID stored by setUserId, not the one inside the session. A missing value yields
        // a non-empty placeholder text rather than null or empty.
        return settings.getString(USER_ID, "UserId为空");
    }

    /**
     * 缓存设备ID
     * @param deviceID 设备ID
     */
    public static void cacheDeviceID(String deviceID) {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        SharedPreferences.Editor e = settings.edit();
        e.putString(DEVICE_ID, deviceID);
        e.commit();
    }

    /**
     * 获取缓存在本地的设备ID
     * @return 设备ID
     */
    public static String getDeviceID() {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        return settings.getString(DEVICE_ID, "");
    }

    /**
     * 获取缓存在sessionBean中的userId
     * @return userId
     */
    public static String getUserId() {
        // Calls getSessions twice, so the stored JSON is read and parsed twice. Returns null when
        // no session object results.
        return getSessions() != null ? getSessions().getUser_id() : null;
    }

    /**
     * 设置再次退出的flag
     * @param isNeedSignoutAgain 是否需要再次退出
     */
    public static void setSignOutFlag(boolean isNeedSignoutAgain) {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        SharedPreferences.Editor e = settings.edit();
        e.putBoolean(NEED_SIGN_OUT_AGAIN, isNeedSignoutAgain);
        e.apply();
    }

    /**
     * 是否需要再次退出app
     * @return flag
     */
    public static boolean isNeedSignOutAgain() {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        // Defaults to false, meaning no repeat sign-out is needed.
        return settings.getBoolean(NEED_SIGN_OUT_AGAIN, false);
    }

    /**
     * 储存点击按钮开始匹配转接线师弹出对话框引导页显示与否标记
     * @param isTipsShow true show ,false hide
     */
    public static void setFlowTipsFlag(boolean isTipsShow) {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        SharedPreferences.Editor e = settings.edit();
        e.putBoolean(FLOW_TIPS_FLAG, isTipsShow);
        e.commit();
    }

    /**
     * 是否显示点击按钮开始匹配转接线师弹出对话框引导页
     *
     * @return true show ,false hide
     */
    public static boolean isShowFlowTip() {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        // Defaults to true, so the tip shows until it is explicitly set false.
        return settings.getBoolean(FLOW_TIPS_FLAG, true);
    }

    /**
     * 储存钱袋子页面引导页显示与否标记
     * @param isTipsShow true show ,false hide
     */
    public static void setOrdersTipsFlag(boolean isTipsShow) {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        SharedPreferences.Editor e = settings.edit();
        e.putBoolean(ORDERS_TIPS_FLAG, isTipsShow);
        e.commit();
    }

    /**
     * 是否显示钱袋子页面引导页
     *
     * @return true show ,false hide
     */
    public static boolean isShowOrdersTip() {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        // Also defaults to true until it is set false.
        return settings.getBoolean(ORDERS_TIPS_FLAG, true);
    }

    /**
     * 设置AI匹配转接师引导，对话框显示状态标记
     *
     * @param isTipsShow true show ,false hide
     */
    public static void setAiMatchTipFlag(boolean isTipsShow) {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        SharedPreferences.Editor e = settings.edit();
        e.putBoolean(AI_MATCH_TIP_FLAG, isTipsShow);
        e.apply();
    }

    /***
     * 是否显示AI匹配转接师引导
     *
     * @return true show ,false hide
     */
    public static boolean isShowAiTipMatch() {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        // Also defaults to true until it is set false.
        return settings.getBoolean(AI_MATCH_TIP_FLAG, true);
    }

    /***
     * 设置上次奔溃时间戳
     *
     * @param time 时间戳
     */
    public static void setLastCrashTime(long time) {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        SharedPreferences.Editor e = settings.edit();
        e.putLong(LAST_CRASH_TIME, time);
        e.commit();
    }

    /***
     * 获取上次奔溃时间戳
     *
     * @return 时间戳，未记录时为0
     */
    public static long getLastCrashTime() {
        SharedPreferences settings = JDXLApplication.getInstance().getSharedPreferences(APP_ID, 0);
        // Returns 0 when no crash time has been recorded.
        return settings.getLong(LAST_CRASH_TIME, 0);
    }
}
