/*
 * Base callback that reads the whole response body and parses it with fastjson into a MsgListBean.
 * Subclasses implement the rest of Callback.
 */
package com.valneno.smileback.callbacks.msg;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.bean.msg.MsgListBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 *
 * 获取会话列表
 */

public abstract class MsgListCallback extends Callback<MsgListBean> {

    @Override
    public MsgListBean parseNetworkResponse(Response response, int id) throws Exception {
        return JSON.parseObject(response.body().string(), MsgListBean.class);
    }

}
