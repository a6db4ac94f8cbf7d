/*
 * Wraps a WeChat SDK response so that it can be passed around as an event object.
 */
package com.valneno.smileback.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXShareEvent {
    private BaseResp mBaseResp;

    public WXShareEvent(BaseResp resp) {
        mBaseResp = resp;
    }

    public BaseResp getResp() {
        return mBaseResp;
    }
}
