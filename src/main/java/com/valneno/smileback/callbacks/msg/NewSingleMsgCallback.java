/*
 * Base callback that reads the whole response body and parses it with fastjson into a
 * SingleMsgDetailBean. Subclasses implement the rest of Callback.
 */
package com.valneno.smileback.callbacks.msg;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.bean.msg.SingleMsgDetailBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class NewSingleMsgCallback extends Callback<SingleMsgDetailBean> {

    @Override
    public SingleMsgDetailBean parseNetworkResponse(Response response, int id) throws Exception {
        return JSON.parseObject(response.body().string(), SingleMsgDetailBean.class);
    }
    
}
