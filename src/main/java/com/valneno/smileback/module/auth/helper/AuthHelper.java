/*
 * Holds the signed-in AuthInfo token pair as a singleton, loading the stored row for the web base
 * URL's domain when first created. login, updateToken and logout change that state and persist it
 * through DBFlow. AppAuthenticator reads the tokens, calls updateToken after a refresh, and calls
 * logout when the refresh token expires. A local expiry six hours after the last token update
 * decides token validity before falling back to AuthInfo's own check.
 */
package com.valneno.smileback.module.auth.helper;

import android.os.SystemClock;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.weibo.SinaWeibo;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.push.PushManager;
import com.valneno.smileback.module.auth.model.AuthInfo;
import com.valneno.smileback.module.auth.model.AuthInfo_Table;
import com.valneno.smileback.module.auth.util.JwtUtil;
import com.valneno.smileback.user.listen.ListenConfig;
import com.valneno.smileback.user.model.User;
import com.open.qskit.media.QSMedia;
import com.open.qskit.media.download.QSMediaDownloadHelper;
import com.qiyukf.unicorn.api.Unicorn;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebStorage;

import java.security.PublicKey;

public class AuthHelper {

    private static AuthHelper INSTANCE;

    public static AuthHelper getInstance() {
        //DCL
        if (INSTANCE == null) {
            synchronized (AuthHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AuthHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Loaded by the instance initializer; it stays null if reading the key file throws.
     */
    private PublicKey publicKey;

    public PublicKey getPublicKey() {
        return publicKey;
    }

    private AuthInfo mAuthInfo;
    /**
     * Stays 0 until a token update in this process, which makes isAccessTokenInvalid defer to
     * AuthInfo.
     */
    private long mExpirationTime;

    public boolean isLogin() {
        // Both a stored token row and a current user are required.
        return mAuthInfo != null && AppContext.getInstance().getCurrentUser() != null;
    }

    public String getAccessToken() {
        if (mAuthInfo != null) {
            return mAuthInfo.access_token;
        }
        return null;
    }

    public String getRefreshToken() {
        if (mAuthInfo != null) {
            return mAuthInfo.refresh_token;
        }
        return null;
    }

    {
        // The instance initializer runs before the private constructor, and failures loading the
        // key are only printed.
        try {
            publicKey = JwtUtil.getPublicKey(Utils.getApp(), "rsa_public_key.pem");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Selects the row whose domain equals the web base URL; with no such row, mAuthInfo is
        // null and the user counts as logged out.
        String domain = JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB);
        // @formatter:off
        mAuthInfo = SQLite.select()
                .from(AuthInfo.class)
                .where(AuthInfo_Table.domain.is(domain))
                .querySingle();
        // @formatter:on
    }

    private AuthHelper() {

    }

    /**
     * Media is stopped on the UI thread asynchronously, so it may finish after the rest of the
     * teardown has run on the caller's thread.
     */
    public void logout() {
        //停止所有后台音频 ,通过post 切程主线程执行
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QSMediaDownloadHelper.INSTANCE.pauseAllDownloading();
                QSMedia.INSTANCE.stop();
            }
        });
        // Deletes the token row and resets expiry, so a later isAccessTokenInvalid returns true.
        if (mAuthInfo != null) {
            mAuthInfo.delete();
            mAuthInfo = null;
            mExpirationTime = 0;
        }
        AppContext appContext = AppContext.getInstance();
        User currentUser = appContext.getCurrentUser();
        // Session teardown (user flag, listen state, socket, push token, customer service,
        // third-party authorizations, web storage and cookies) happens only when a current user
        // exists. Clearing the current user comes last.
        if (currentUser != null) {
            currentUser.active = false;
            currentUser.save();
            ListenConfig.getInstance().logout();
            MainVM.getInstance().socketManager.stopConnect();
            PushManager.destroyPushToken();
            Unicorn.logout();
            JShareInterface.removeAuthorize(Wechat.Name, null);
            JShareInterface.removeAuthorize(SinaWeibo.Name, null);
            WebStorage.getInstance().deleteAllData();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
            appContext.setCurrentUser(null);
        }

    }

    public void login(AuthInfo authInfo) {
        // Assigning first makes updateToken's null check pass, so the new row is saved with its
        // own tokens and the six-hour expiry starts.
        mAuthInfo = authInfo;
        updateToken(authInfo);
        //登录成功后停止所有音频播放 ,通过post 切程主线程执行
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QSMedia.INSTANCE.stop();
            }
        });
    }

    public void updateToken(AuthInfo authInfo) {
        if (mAuthInfo != null) {
            mAuthInfo.access_token = authInfo.access_token;
            mAuthInfo.refresh_token = authInfo.refresh_token;
            mAuthInfo.save();
        }
        // 21600 s × 1000 is six hours in milliseconds, measured from now on the uptime clock.
        mExpirationTime = SystemClock.uptimeMillis() + 21600 * 1000;
    }

    public boolean isAccessTokenInvalid() {
        if (mAuthInfo == null) {
            return true;
        }
        // A local expiry, once set, takes precedence over the check stored in AuthInfo.
        if (mExpirationTime != 0) {
            return SystemClock.uptimeMillis() > mExpirationTime;
        } else {
            return mAuthInfo.isAccessTokenInvalid();
        }
    }

}
