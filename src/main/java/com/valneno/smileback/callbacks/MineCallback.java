/*
 * Base callback that reads the response body as a string, logs it at error level under the tag
 * JSONT, and parses it with fastjson into a MineDataBean.
 */
package com.valneno.smileback.callbacks;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.bean.MineDataBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MineCallback extends Callback<MineDataBean> {

    @Override
    public MineDataBean parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be consumed only once, so it is kept in a local for both logging and
        // parsing.
        String string = response.body().string();
        Log.e("JSONT","CallbackJson:" + string);
        return JSON.parseObject(string,MineDataBean.class);
    }
}
