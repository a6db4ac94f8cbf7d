/*
 * Static wrappers over one private SharedPreferences file named after the app's package name.
 * putParam stores a value under a key, choosing the editor method from the value's runtime class,
 * and getString reads a string back with a fallback.
 */
package com.valneno.smileback.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

public class SharedPreUtils {
    /**
     * Fixed once, when the class loads.
     */
    private static final String DEFAULT_FILE_NAME = Utils.getApp().getPackageName();
    private static SharedPreferences getSharedPreferences(){
        return Utils.getApp().getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putParam(String key,Object value){
        put(key, value);
    }

    /**
     * Throws ClassCastException if the key holds a non-string value, e.g. one saved from an
     * Integer.
     */
    public static String getString(String key,String defaultValue){
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getString(key,defaultValue);
    }

    private static void put(String key, Object value) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Types are matched by simple class name. Any type other than String, Integer, Boolean,
        // Float or Long writes nothing, although apply still runs, and a null value throws
        // NullPointerException here.
        String clsName = value.getClass().getSimpleName();
        if (TextUtils.equals(clsName,"String")) {
            editor.putString(key, (String) value);
        } else if (TextUtils.equals(clsName,"Integer")) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (TextUtils.equals(clsName,"Boolean")) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (TextUtils.equals(clsName,"Float")) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (TextUtils.equals(clsName,"Long")) {
            editor.putLong(key, ((Long) value).longValue());
        }
        // apply updates the in-memory values at once and writes them to disk asynchronously.
        editor.apply();
    }




}
