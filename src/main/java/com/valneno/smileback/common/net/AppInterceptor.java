/*
 * Decorates every outgoing OkHttp request with app-wide identifying data, then keeps cookies in
 * sync around the call. intercept copies the request, appends a query parameter, and sets headers
 * for device, client, theme, channel, package, a random trace id, device token and user agent. It
 * adds any stored cookie for the request URL, proceeds down the chain, and writes each Set-Cookie
 * value of the response back into the process-wide CookieManager. theme and randomId are helpers
 * that supply two of those header values.
 */
package com.valneno.smileback.common.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.valneno.qskit_umeng.JDCrashUtil;
import com.valneno.smileback.CustomerUserAgent;
import com.valneno.smileback.RubyDeviceToken;
import com.open.qskit.QSApp;
import com.open.qskit.skin.QSSkinManager;
import com.tencent.smtt.sdk.CookieManager;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppInterceptor implements Interceptor {
    private static final String KEY_SET_COOKIE = "Set-Cookie";

    /**
     * One generator is reused by every randomId call instead of creating a new Random per request.
     */
    private final Random random = new Random();

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            CookieManager cookieManager = CookieManager.getInstance();

            Request request = chain.request();
            // addQueryParameter appends rather than replaces, so a URL that already carries v ends
            // up with two v values.
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            // app version
            urlBuilder.addQueryParameter("v", "11.1.0");

            Request.Builder builder = request.newBuilder();
            builder.url(urlBuilder.build());

            String deviceId = DeviceUtils.getUniqueDeviceId();

            if (!TextUtils.isEmpty(deviceId)) {
                // header replaces any value an earlier interceptor set under the same name, and an
                // empty id is skipped so no blank header is sent; the optional headers below
                // follow the same rule.
                builder.header("mch_id", deviceId);
            }

            builder.header("client", "Android");
            builder.header("theme", theme());

            String channel = QSApp.INSTANCE.getChannel();
            if (!TextUtils.isEmpty(channel)) {
                builder.header("channel", channel);
            }

            builder.header("app_id", Utils.getApp().getPackageName());
            builder.header("X-Trace-Id", randomId());

            String token = RubyDeviceToken.INSTANCE.getDeviceToken();
            if (!TextUtils.isEmpty(token)) {
                builder.header("X-JDXL", token);
            }

            String ua = CustomerUserAgent.INSTANCE.getUserAgent();
            if (!TextUtils.isEmpty(ua)) {
                builder.header("User-Agent", ua);
            }

            // The lookup uses the URL as it was before v was added, while cookies received below
            // are stored under the URL of the request that was actually sent.
            String cookie = cookieManager.getCookie(request.url().toString());
            if (!TextUtils.isEmpty(cookie)) {
                builder.header("Cookie", cookie);
            }

            Response response = chain.proceed(builder.build());

            List<String> cookies = response.headers(KEY_SET_COOKIE);
            if (cookies != null && cookies.size() > 0) {
                String url = response.request().url().toString();
                for (String value : cookies) {
                    cookieManager.setCookie(url, value, true);
                }

                // flush persists the cookies just set; it runs only when at least one Set-Cookie
                // header arrived.
                cookieManager.flush();
            }

            return response;
        } catch (Exception e) {
            // IOExceptions pass through unchanged so OkHttp treats them as ordinary network
            // failures; anything else is reported through JDCrashUtil and wrapped, so callers see
            // it on the same failure path instead of as an unchecked exception escaping the call.
            if (e instanceof IOException) {
                throw e;
            }
            JDCrashUtil.INSTANCE.generateCrash(e, "AppInterceptor");
            throw new IOException(e);
        }
    }

    private String theme() {
        if (QSSkinManager.INSTANCE.isAppDarkSkin()) {
            return "dark";
        }

        return "light";
    }

    /**
     * Builds an 8-character id: each position first picks a class (digit, lowercase, uppercase)
     * with equal odds, then a character within it, giving ids such as a7Kq0Zb3.
     */
    private String randomId() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            switch (random.nextInt(3)) {
                case 0:
                    // 0-9
                    builder.append(random.nextInt(10));
                    break;
                case 1:
                    // a-z
                    builder.append((char) (97 + random.nextInt(26)));
                    break;
                case 2:
                    // A-Z
                    builder.append((char) (65 + random.nextInt(26)));
                    break;
                default:
                    break;
            }
        }
        return builder.toString();
    }
}
