/*
 * Lets OkHttp recover from a rejected request by refreshing the access token and retrying with a
 * new Bearer header. Returning null tells OkHttp to give up and deliver the original response.
 * Refreshing is synchronized on this instance, so when several requests fail together, one makes
 * the network refresh. The rest then find that the local token differs from the one they sent and
 * simply retry with it. Token state lives in AuthHelper, which this class reads and updates.
 */
package com.valneno.smileback.module.auth.helper;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.module.auth.AuthVM;
import com.valneno.smileback.module.auth.model.AuthInfo;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class AppAuthenticator implements Authenticator {

    private AuthVM vm;

    public AppAuthenticator() {
        vm = new AuthVM();
    }

    @Nullable
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Request request = response.request();
        //refresh_token的接口不用做请求失败拦截处理
        if (request.url().toString().contains("refresh_token")) {
            return null;
        }
        if (refreshToken(request)) {
            return request.newBuilder()
                    .header("Authorization", "Bearer " + AuthHelper.getInstance().getAccessToken())
                    .build();
        }
        return null;
    }

    /**
     * True when another call has already replaced the token since this request was built, so no
     * new refresh is needed.
     */
    private boolean checkHasNewToken(Request request) {
        String oldToken = request.header("Authorization");
        //判断请求和本地的token是否一样，如果本地token是新的，那么直接用本地token请求一次
        return !TextUtils.equals(oldToken, "Bearer " + AuthHelper.getInstance().getAccessToken());
    }

    /**
     * Order matters: logged-out users get no retry, a newer local token short-cuts the network,
     * and only then is the refresh token spent.
     */
    private synchronized boolean refreshToken(Request request) throws IOException {
        AuthHelper helper = AuthHelper.getInstance();
        if (!helper.isLogin()) {
            return false;
        }
        if (checkHasNewToken(request)) {
            return true;
        }
        String refreshToken = helper.getRefreshToken();
        // A blocking call, run on the OkHttp thread that invoked authenticate.
        retrofit2.Response<ApiResponse<AuthInfo>> execute = vm.refreshAccessToken(refreshToken).execute();
        if (!execute.isSuccessful()) {
            return false;
        }
        ApiResponse<AuthInfo> result = execute.body();
        if (result == null) {
            return false;
        }
        if (result.isRefreshTokenExpired()) {
            //如果过期，清除token相关的所有操作
            helper.logout();
            return false;
        }
        // Result data without token info means the refresh did not succeed.
        AuthInfo authInfo = result.data;
        if (authInfo == null) {
            return false;
        }
        // Stores the new token pair so the retry header built in authenticate reads the fresh
        // access token.
        helper.updateToken(authInfo);
        return true;
    }


}
