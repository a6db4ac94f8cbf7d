/*
 * Event with one public, mutable ChatMsgBean field named chatMsgBean.
 */
package com.valneno.smileback.event;

import com.valneno.smileback.bean.ChatMsgBean;

public class SendMessageResendEvent {
    public ChatMsgBean chatMsgBean;
}
