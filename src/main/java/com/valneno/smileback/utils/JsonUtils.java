/*
 * Reads single values out of JSON text, parsing the whole string again on every call. When the
 * input is empty or the lookup fails, the methods return an empty string or false and log an error
 * instead of throwing.
 */
package com.valneno.smileback.Utils;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private static final String TAG = "JsonUtils";

    public static String optString(String jsonString, String filed) {

        String returnString = "";

        if (!TextUtils.isEmpty(jsonString) && !TextUtils.isEmpty(filed)) {
            try {

                JSONObject jsonObject = new JSONObject(jsonString);

                // getString throws for a missing field, so a missing field also yields "" and is
                // logged. Non-string values come back as text, e.g. {"n":5} gives "5".
                returnString = jsonObject.getString(filed);

            } catch (JSONException e) {
                Log.e(TAG, jsonString + " 中获取" + filed + "失败！");
            }
        }

        return returnString;

    }

    public static String getJsonObjectString(String jsonString, String jsonObiectName, String filed) {

        String returnString = "";

        if (!TextUtils.isEmpty(jsonString)
                && !TextUtils.isEmpty(jsonObiectName)
                && !TextUtils.isEmpty(filed)) {
            try {

                JSONObject jsonObject = new JSONObject(jsonString);

                // A named member that is absent or not an object, e.g. {"data":5} with name data,
                // fails here and yields "".
                JSONObject data = jsonObject.getJSONObject(jsonObiectName);

                returnString = data.getString(filed);

            } catch (JSONException e) {
                Log.e(TAG, jsonString + " 中获取" + filed + "失败！");
            }
        }

        return returnString;

    }


    public static boolean has(String jsonString, String filed) {

        boolean hasField = false;

        if (!TextUtils.isEmpty(jsonString) && !TextUtils.isEmpty(filed)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);

                // Only malformed JSON reaches the catch. A parsed object without the field simply
                // returns false.
                hasField = jsonObject.has(filed);
            } catch (JSONException e) {
                Log.e(TAG, jsonString + " 中不存在" + filed);
            }
        }
        return hasField;
    }

}
