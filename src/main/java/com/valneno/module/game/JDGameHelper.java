/*
 * Connects the Cocos game and the host app in both directions. Calls from the game either run
 * directly or are posted to the main thread with the current AppActivity. They are then forwarded
 * by reflection to static methods of com.valneno.smileback.app.JDAppGameHelper, so this module
 * needs no compile-time link to the app. Results for the game are built as JavaScript source
 * strings and evaluated on the GL thread.
 */
package com.valneno.module.game;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JDGameHelper {

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread no matter which thread
     * calls in.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private JDGameHelper() {
    }

    private static AppActivity getActivity() {
        return (AppActivity) AppActivity.getContext();
    }

    /**
     * 主线程中调用
     */
    private static void runOnUiThread(Callback callback) {
        handler.post(() -> {
            // The activity is looked up when the task runs, not when it is posted; if none exists
            // by then, the callback is silently dropped.
            AppActivity activity = getActivity();
            if (activity != null) {
                callback.run(activity);
            }
        });
    }

    /**
     * 子线程中调用
     */
    private static void callGame(final String code) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(code);
            }
        });
    }

    /* 屏幕返回键 */
    public static void back() {
        runOnUiThread(activity -> {
            activity.moveTaskToBack(false);
        });
    }

    /* 页面跳转	 (App：共享) */
    public static void startActivity(String path) {
        runOnUiThread(activity -> {
            callMethod("startActivity", new Parameter<>(Context.class, activity), new Parameter<>(String.class, path));
        });
    }

    /* 用户信息	 (App：共享) */
    public static String getAuthInfo() {
        Activity activity = getActivity();
        // Reads the name JDGame put in the launch intent; with no activity, the app side receives
        // a null name.
        String gameName = activity != null ? activity.getIntent().getStringExtra(JDGame.EXTRA_GAME_NAME) : null;
        return callMethod("getAuthInfo", new Parameter<>(String.class, gameName));
    }

    /* 游戏内刷新用户信息	(App：支持，游戏：实现JDXLAPP.refreshAuthInfoCallback) */
    public static void refreshAuthInfo() {
        callMethod("refreshAuthInfo");
    }

    /* 分享图片	 (App：共享) */
    public static void shareImage(String imagePath) {
        runOnUiThread(activity -> {
            callMethod("shareImage", new Parameter<>(Context.class, activity), new Parameter<>(String.class, imagePath));
        });
    }

    public static void callGameAuthInfo(String authInfo) {
        // 转义后作为JS字符串字面量传入
        String escaped = authInfo == null ? null : authInfo.replace("\\", "\\\\").replace("\"", "\\\"");
        String code = "jdxl.JDXLAPP.refreshAuthInfoCallback(\"" + escaped + "\")";
        callGame(code);
    }

    public static void callGameShareResult(boolean success) {
        // Produces NativeCallBack.shareCallBack("true"), so the game receives the result as a
        // string, not a JavaScript boolean.
        String code = String.format("%s(\"%s\");", "NativeCallBack.shareCallBack", success);
        callGame(code);
    }

    /**
     * Each Parameter supplies both the declared type used to find the method and the value to
     * pass. Types must match the target signature exactly, for example Context rather than
     * AppActivity. Any failure, including a missing class or method or a non-String return, is
     * printed and yields null; void targets also yield null.
     */
    private static String callMethod(String methodName, Parameter<?>... parameters) {
        String result = null;
        try {
            Class clazz = Class.forName("com.valneno.smileback.app.JDAppGameHelper");
            int size = parameters.length;
            Class[] parameterTypes = new Class[size];
            Object[] args = new Object[size];
            for (int i = 0; i < size; i++) {
                parameterTypes[i] = parameters[i].parameterType;
                args[i] = parameters[i].arg;
            }
            // The targets are static, so the receiver passed to invoke is ignored.
            result = (String) clazz.getDeclaredMethod(methodName, parameterTypes).invoke(clazz, args);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Carries the declared type separately because a null argument could not reveal its type for
     * the method lookup.
     */
    private static class Parameter<T> {
        public Class<T> parameterType;
        public T arg;

        public Parameter(Class<T> parameterType, T arg) {
            this.parameterType = parameterType;
            this.arg = arg;
        }
    }

    interface Callback {
        void run(AppActivity activity);
    }
}
