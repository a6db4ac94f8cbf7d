/*
 * Event with one public, mutable ChatMsgBean field named bean.
 */
package com.valneno.smileback.event;

import com.valneno.smileback.bean.ChatMsgBean;

public class SendMessageEvent {
    public ChatMsgBean bean;
}
