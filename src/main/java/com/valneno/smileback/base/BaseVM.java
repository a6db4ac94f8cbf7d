/*
 * Shared base class exposing a page size of ten and three static accessors that fetch a Retrofit
 * client from JDXLClient on each call.
 */
package com.valneno.smileback.base;

import com.valneno.smileback.common.net.JDXLClient;

import retrofit2.Retrofit;

public class BaseVM {

    public static final int PAGE_SIZE = 10;

    protected static Retrofit API_CLIENT() {
        return JDXLClient.API_CLIENT();
    }

    public static Retrofit API_CLIENT2() {
        return JDXLClient.API_CLIENT2();
    }

    protected static Retrofit CLOUD_CLIENT() {
        return JDXLClient.CLOUD_CLIENT();
    }
}
