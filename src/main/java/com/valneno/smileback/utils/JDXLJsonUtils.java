/*
 * Reads values out of JSON strings with org.json. Empty input and any parse or lookup failure
 * become a default, either an empty string or false, with an error log instead of an exception.
 */
package com.valneno.smileback.utils;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/*****
 * @des 此类用于为Json字符串处理项目内异常的工具类
 */
public class JDXLJsonUtils {
    private static final String TAG = "JsonUtils";

    /***
     * 根据给出的json字符串，获取key值,返回String
     */
    public static String optString(String jsonResponse, String key) {
        String result = "";
        // An empty string is returned for empty input or a missing key. getString coerces
        // non-string values, so reading key a from {"a":1} returns "1".
        if (!TextUtils.isEmpty(jsonResponse) && !TextUtils.isEmpty(key)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse);
                result = jsonObject.getString(key);
            } catch (JSONException e) {
                Log.e(TAG, jsonResponse + " 中获取" + key + "失败！");
            }
        }
        return result;
    }

    /***
     * 根据给出的json字符串，获取Object键 key值,返回String
     */
    public static String getJsonObjectString(String jsonResponse, String object, String key) {
        String result = "";
        if (!TextUtils.isEmpty(jsonResponse) && !TextUtils.isEmpty(object) && !TextUtils.isEmpty(key)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse);
                // If the named member is missing or is not an object, getJSONObject throws and the
                // result stays empty.
                JSONObject objectData = jsonObject.getJSONObject(object);
                result = objectData.getString(key);
            } catch (JSONException e) {
                Log.e(TAG, jsonResponse + " 中获取" + key + "失败！");
            }
        }
        return result;
    }

    /***
     * 根据给出的json字符串，是否存在该key值
     */
    public static boolean has(String jsonResponse, String key) {
        boolean result = false;
        if (!TextUtils.isEmpty(jsonResponse) && !TextUtils.isEmpty(key)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse);
                // Malformed JSON returns false, the same as an absent key.
                result = jsonObject.has(key);
            } catch (JSONException e) {
                Log.e(TAG, jsonResponse + " 中不存在" + key);
            }
        }
        return result;
    }
}
