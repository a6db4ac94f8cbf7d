/*
 * Base callback that reads the whole response body and parses it with fastjson into a
 * MsgDetailBean. Subclasses implement the rest of Callback.
 */
package com.valneno.smileback.callbacks.msg;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.bean.msg.MsgDetailBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MsgDetailCallback extends Callback<MsgDetailBean> {

    @Override
    public MsgDetailBean parseNetworkResponse(Response response, int id) throws Exception {
        return JSON.parseObject(response.body().string(), MsgDetailBean.class);
    }
}
