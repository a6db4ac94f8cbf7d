/*
 * Persists the last login method in a private SharedPreferences file through a lazily created
 * singleton. The LoginType annotation limits callers to the four constants at lint time only.
 * ThirdLoginFragment reads the value to show a "last used" tip.
 */
package com.valneno.smileback.module.auth.helper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.IntDef;

import com.blankj.utilcode.util.Utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class AuthConfig {

    /**
     * Source retention means the check exists only for lint and the compiler; any int can still be
     * stored at runtime.
     */
    @IntDef({LOGIN_TYPE_CODE, LOGIN_TYPE_PASSWORD, LOGIN_TYPE_WECHAT, LOGIN_TYPE_WEIBO})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    public @interface LoginType {
    }

    public static final int LOGIN_TYPE_CODE = 1;
    public static final int LOGIN_TYPE_PASSWORD = 2;
    public static final int LOGIN_TYPE_WECHAT = 3;
    public static final int LOGIN_TYPE_WEIBO = 4;


    private static final String FILE_NAME = "AuthConfig";

    private static final String KEY_LOGIN_TYPE = "loginType";

    private static AuthConfig INSTANCE;

    public static AuthConfig getInstance() {
        //DCL
        if (INSTANCE == null) {
            synchronized (AuthConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AuthConfig();
                }
            }
        }
        return INSTANCE;
    }

    private SharedPreferences sp;

    private AuthConfig() {
        // Uses the application context from Utils, so the app must already be registered with
        // Utils before the first getInstance.
        sp = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setLoginType(
            @LoginType int type
    ) {
        // apply writes to disk in the background, but getLoginType sees the new value at once
        // through the same SharedPreferences.
        sp.edit().putInt(KEY_LOGIN_TYPE, type).apply();
    }

    @LoginType
    public int getLoginType() {
        // Returns LOGIN_TYPE_CODE when nothing has been saved.
        return sp.getInt(KEY_LOGIN_TYPE, LOGIN_TYPE_CODE);
    }

    public boolean isPasswordLoginType() {
        return getLoginType() == LOGIN_TYPE_PASSWORD;
    }


}
