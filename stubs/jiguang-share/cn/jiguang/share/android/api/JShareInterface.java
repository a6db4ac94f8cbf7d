// Stand-in for JiGuang share JShareInterface (not served). Third-party sign-in is a service this build
// cannot reach: authorize and getUserInfo report onError on the main thread (code 40009 when the platform's
// app is not installed, ERROR_UNAVAILABLE otherwise). No authorization is ever stored, so removing one
// completes at once.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.weibo.SinaWeibo;

public class JShareInterface {
    public static final int ERROR_APP_NOT_INSTALLED = 40009;
    public static final int ERROR_UNAVAILABLE = -1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Unlike the JiGuang SDK, which opens the platform's own sign-in, this stub makes no request:
     * with a known platform name, onError is posted to the listener, a null listener gets nothing,
     * and an unknown name throws IllegalArgumentException at once.
     */
    public static void authorize(String platformName, AuthListener listener) {
        fail(platformName, Platform.ACTION_AUTHORIZING, listener);
    }

    public static void getUserInfo(String platformName, AuthListener listener) {
        fail(platformName, Platform.ACTION_USER_INFO, listener);
    }

    public static void removeAuthorize(String platformName, AuthListener listener) {
        if (listener == null) return;
        Platform platform = platform(platformName);
        MAIN.post(() -> listener.onComplete(platform, Platform.ACTION_REMOVE_AUTHORIZING, null));
    }

    private static void fail(String platformName, int action, AuthListener listener) {
        if (listener == null) return;
        Platform platform = platform(platformName);
        String pkg = Wechat.Name.equals(platformName) ? "com.tencent.mm" : "com.sina.weibo";
        boolean installed = isInstalled(Utils.getApp(), pkg);
        int code = installed ? ERROR_UNAVAILABLE : ERROR_APP_NOT_INSTALLED;
        String message = installed ? platformName + " sign-in is not available" : pkg + " is not installed";
        MAIN.post(() -> listener.onError(platform, action, code, new IllegalStateException(message)));
    }

    private static Platform platform(String name) {
        if (Wechat.Name.equals(name)) return new Wechat();
        if (SinaWeibo.Name.equals(name)) return new SinaWeibo();
        throw new IllegalArgumentException("unknown platform " + name);
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
