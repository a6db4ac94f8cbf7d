/*
 * Wraps a single MsgDetailBean.DataBean passed to the constructor and returned unchanged by
 * getNewMsg; there is no setter.
 */
package com.valneno.smileback.event.msg;

import com.valneno.smileback.bean.msg.MsgDetailBean;

public class NewMsgEvent {
    private MsgDetailBean.DataBean mNewMsg;

    public NewMsgEvent(MsgDetailBean.DataBean newMsg) {
        mNewMsg = newMsg;
    }

    public MsgDetailBean.DataBean getNewMsg() {
        return mNewMsg;
    }
}
