package com.valneno.smileback.user.msg.model;

/**
 * The reply of api/v1/unread.
 */
public class MsgUnread {

    public int count;
}
