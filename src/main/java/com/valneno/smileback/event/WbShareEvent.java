/*
 * Event that wraps one Weibo SDK WeiboMultiMessage, set at construction and exposed read-only.
 */
package com.valneno.smileback.event;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareEvent {

    private WeiboMultiMessage message;

    public WbShareEvent(WeiboMultiMessage message) {
        this.message = message;
    }

    public WeiboMultiMessage getMessage() {
        return message;
    }

}
