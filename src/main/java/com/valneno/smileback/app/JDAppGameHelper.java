/*
 * Handles the game calls that JDGameHelper forwards by reflection, using app services for routing,
 * the signed-in user's token, a user-info refresh and the share board. Method names and parameter
 * types here must match the ones JDGameHelper looks up, or its call fails and returns null.
 * Results that arrive later, a refreshed token or a share outcome, go back to the game through
 * JDGameHelper's JavaScript callbacks. Only getAuthInfo returns a value directly, as a JSON
 * string.
 */
package com.valneno.smileback.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.valneno.module.common.share.JDShareUtils;
import com.valneno.module.game.JDGameHelper;
import com.valneno.module.user.db.JDUser;
import com.valneno.module.user.login.model.JDUserInfo;
import com.valneno.smileback.net.JDObserver;
import com.valneno.smileback.user.login.JDAuthVM;
import com.valneno.smileback.user.token.JDUserHelper;
import com.open.qskit.router.QSRouters;
import com.open.qskit.share.QSShareCallback;
import com.open.qskit.share.QSSharePlatform;
import com.open.qskit.share.posterShare.PosterShareInfo;

import java.util.HashMap;
import java.util.Map;

public class JDAppGameHelper {

    /* 页面跳转	 (App：共享) */
    public static void startActivity(Context context, String path) {
        LogUtils.i("游戏调用-打开页面->" + path);
        // context is the AppActivity that JDGameHelper supplies on the main thread.
        QSRouters.INSTANCE.build(context).navigation(path);
    }

    /* 用户信息	 (App：共享) */
    public static String getAuthInfo(String gameName) {
        // Builds JSON such as {"gameName":"…","accessToken":"…"}; the token key is absent when no
        // user is signed in.
        Map<String, Object> object = new HashMap<>();
        object.put("gameName", gameName);
        JDUser user = JDUserHelper.Companion.getGet().user();
        if (user != null) {
            object.put("accessToken", user.getAccessToken());
        }
        String json = GsonUtils.toJson(object);
        LogUtils.i("游戏调用-获取用户信息->" + gameName);
        return json;
    }

    /* 游戏内刷新用户信息	(App：支持，游戏：实现JDXLAPP.refreshAuthInfoCallback) */
    public static void refreshAuthInfo() {
        LogUtils.i("游戏调用-刷新用户信息->");
        // A new view model is created for each call, and the result arrives only through the
        // observer, which reports back to the game on both success and failure.
        JDAuthVM authVM = new JDAuthVM();
        authVM.refreshUserInfo(new JDObserver<JDUserInfo>() {
            @Override
            public void onSuccess(JDUserInfo userInfo) {
                callGameAuthInfo(true);
            }

            @Override
            public void onFail(Throwable e) {
                callGameAuthInfo(false);
            }
        });
    }

    /**
     * Reads the user after the refresh so the token sent is the current one; on failure, any
     * previously stored token is still included alongside success false.
     */
    private static void callGameAuthInfo(boolean success) {
        Map<String, Object> object = new HashMap<>();
        JDUser user = JDUserHelper.Companion.getGet().user();
        object.put("success", success);
        if (user != null) {
            object.put("accessToken", user.getAccessToken());
        }
        String json = GsonUtils.toJson(object);
        if (success) {
            LogUtils.i("游戏调用-刷新用户信息成功->");
        } else {
            LogUtils.i("游戏调用-刷新用户信息失败->");
        }
        JDGameHelper.callGameAuthInfo(json);
    }

    /* 分享图片	 (App：共享) */
    public static void shareImage(Context context, String imagePath) {
        LogUtils.i("游戏调用-分享图片->" + imagePath);
        try {
            // decodeFile returns null for an unreadable or undecodable path rather than throwing,
            // so a bad path reaches the share board with a null bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            // Only the share type and the bitmap are set; every other positional argument is null
            // or false.
            PosterShareInfo shareInfo = new PosterShareInfo(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null, false, false, PosterShareInfo.SHARE_TYPE_MEDIA_AND_POSTER, false,
                    bitmap, null, null);
            JDShareUtils.INSTANCE.showShareBoard(context, shareInfo, null, null, new QSShareCallback() {
                @Override
                public void onStart(QSSharePlatform platform) {

                }

                @Override
                public void onError(QSSharePlatform platform, Throwable e) {
                    JDGameHelper.callGameShareResult(false);
                }

                @Override
                public String convertShareUrl(QSSharePlatform platform, String url) {
                    return url;
                }

                @Override
                public void onResult(QSSharePlatform platform) {
                    // Reports true to the game through NativeCallBack.shareCallBack, while onError
                    // reports false.
                    JDGameHelper.callGameShareResult(true);
                }

                // onStart and onCancel send nothing, so a cancelled share leaves the game without
                // any result.
                @Override
                public void onCancel(QSSharePlatform platform) {

                }
            });
        } catch (Throwable e) {
            // A thrown error here is logged, and the game gets a failure share result.
            LogUtils.e("游戏调用-分享图片异常->", e);
            JDGameHelper.callGameShareResult(false);
        }
    }
}
