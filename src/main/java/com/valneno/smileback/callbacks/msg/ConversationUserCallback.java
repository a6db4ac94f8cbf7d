/*
 * Base callback that parses the whole response body with fastjson into a ConversationUserBean.
 * Subclasses implement the rest of Callback.
 */
package com.valneno.smileback.callbacks.msg;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.bean.msg.ConversationUserBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 *
 * 根据多个用户 ID 查询对应用户头像、名字
 */

public abstract class ConversationUserCallback extends Callback<ConversationUserBean> {

    @Override
    public ConversationUserBean parseNetworkResponse(Response response, int id) throws Exception {
        // Any exception from reading or parsing the body propagates, as the throws clause allows.
        return JSON.parseObject(response.body().string(), ConversationUserBean.class);
    }

}
