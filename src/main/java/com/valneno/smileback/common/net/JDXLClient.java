/*
 * Central factory for the legacy networking stack: one lazily built OkHttpClient, three Retrofit
 * instances that share it but point at different hosts, and helpers that turn relative server
 * paths into absolute URLs. BASE_URL maps each URL_TYPE to its host. createClient combines that
 * host with the shared client, an RxJava2 call adapter and a Gson converter. The API, API2 and
 * CLOUD getters keep their results in static fields and reuse them on later calls.
 */
package com.valneno.smileback.common.net;

import android.text.TextUtils;

import com.valneno.smileback.user.token.JDAppApiInterceptor;
import com.valneno.smileback.user.token.JDAppAuthenticator;
import com.valneno.smileback.user.token.JDAppTokenInterceptor;
import com.open.qskit.net.QSNetwork;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Deprecated
public class JDXLClient {
    /**
     * Prefix for relative paths, so a path beginning with // becomes an https URL.
     */
    private static String URL_HEADER = "https:";
    public static String URL_DEBUG = null;
    public static String URL_AGREEMENT = "pages/443";

    private static OkHttpClient httpClient;

    private static Retrofit apiClient;
    private static Retrofit apiClient2;
    private static Retrofit cloudClient;

    public enum URL_TYPE {
        WEB,
        API,
        API2,
        SOCKET,
        CLOUD,
        SA
    }

    /**
     * Every enum constant has its own branch, so the final else is reached only for a null type,
     * which then yields the same host as WEB and API2.
     */
    public static String BASE_URL(URL_TYPE type) {
        String url;
        if (type == URL_TYPE.SOCKET) {
            url = "ws://www.service.example/cable/";
        } else if (type == URL_TYPE.API) {
            url = "https://api.service.example/";
        } else if (type == URL_TYPE.API2 || type == URL_TYPE.WEB) {
            url = "https://www.service.example/";
        } else if (type == URL_TYPE.CLOUD) {
            url = "https://o.service.example/";
        } else if (type == URL_TYPE.SA) {
            url = "https://sa.service.example/sa?project=production";
        } else {
            url = "https://www.service.example/";
        }

        return url;
    }

    public static boolean isRelease() {
        return true;
    }

    /**
     * Built lazily under a lock on OkHttpClient.class; the inner null test stops a thread that
     * waited on the lock from building a second client.
     */
    public static OkHttpClient HTTP_CLIENT() {
        if (httpClient == null) {
            synchronized (OkHttpClient.class) {
                if (httpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Application interceptors run in the order added, so AppInterceptor sees the
                    // request after the other three and its headers replace theirs where names
                    // collide; on the way back it sees the response first. OkHttp consults the
                    // authenticator for 401 replies.
                    builder.addInterceptor(new QSNetwork.QSCommonInterceptor());
                    builder.addInterceptor(new JDAppApiInterceptor());
                    builder.addInterceptor(new JDAppTokenInterceptor());
                    builder.authenticator(new JDAppAuthenticator());
                    builder.addInterceptor(new AppInterceptor());
                    // With both redirect flags off, a 3xx reply is handed back to the caller as is
                    // rather than followed.
                    builder.followRedirects(false);

                    builder.followSslRedirects(false);
                    builder.readTimeout(30, TimeUnit.SECONDS);
                    builder.writeTimeout(30, TimeUnit.SECONDS);
                    httpClient = builder.build();
                }
            }
        }
        return httpClient;
    }

    /**
     * Retrofit on the API host, sharing HTTP_CLIENT(); replies are read with JDXLJsonDeserializer.
     */
    public static Retrofit API_CLIENT() {
        if (apiClient == null) {
            apiClient = createClient(URL_TYPE.API);
        }
        return apiClient;
    }

    /**
     * Uses the same host as WEB links, unlike API_CLIENT.
     */
    public static Retrofit API_CLIENT2() {
        if (apiClient2 == null) {
            apiClient2 = createClient(URL_TYPE.API2);
        }
        return apiClient2;
    }

    public static Retrofit CLOUD_CLIENT() {
        if (cloudClient == null) {
            cloudClient = createClient(URL_TYPE.CLOUD);
        }
        return cloudClient;
    }

    /**
     * Each call builds a fresh Retrofit; the getters above cache its result per host.
     */
    private static Retrofit createClient(URL_TYPE type) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL(type))
                .client(HTTP_CLIENT())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(JDXLJsonDeserializer.create()))
                .build();
    }

    /**
     * Null, empty and http-prefixed paths come back unchanged; anything else is trimmed and
     * prefixed with https:. The http test runs on the untrimmed path, so leading spaces before
     * http still get the prefix.
     */
    public static String getImageURL(String path) {
        if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
            return URL_HEADER + path.trim();
        }
        return path;
    }

    public static String getFileURL(String path) {
        if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
            return URL_HEADER + path.trim();
        }
        return path;
    }

    /**
     * Relative paths are trimmed and one leading slash is dropped, because the WEB base already
     * ends in a slash: "/help" and "help" both give the base followed by "help". A lone "/" or
     * plain whitespace gives the base alone, and null, empty or http paths come back unchanged.
     */
    public static String getWebURL(String path) {
        String url = BASE_URL(URL_TYPE.WEB);
        if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
            String p = path.trim();
            if (!TextUtils.isEmpty(p) && p.charAt(0) == '/') {
                if (p.length() == 1) {
                    p = "";
                } else {
                    p = p.substring(1);
                }
            }
            return url + p;
        }
        return path;
    }
}
