package com.valneno.smileback.user.msg.model;

/**
 * One conversation of the message list (api/v1/conversation_users).
 */
public class Msg {

    public String id;

    public MsgAttributes attributes;
}
