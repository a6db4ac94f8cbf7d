/*
 * Base callback that reads the whole response body as a string and parses it with fastjson into a
 * LoginOrSignup. Subclasses implement the rest of Callback.
 */
package com.valneno.smileback.callbacks;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.models.LoginOrSignup;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class LoginSignupCallback extends Callback<LoginOrSignup> {

    @Override
    public LoginOrSignup parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        return JSON.parseObject(string,LoginOrSignup.class);
    }

}
