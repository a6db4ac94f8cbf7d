package com.valneno.smileback.user.msg.detail.model;

import com.valneno.smileback.user.model.User;

import java.util.List;

public class MsgItemAttributes {

    public int type_id;

    public String conversation_id;

    /**
     * The sender; empty for the other party's system messages.
     */
    public String user_id;

    public User user;

    public MsgItemContent content;

    public String title;

    public String link;

    public String image_thumbnail;

    /**
     * The choices of radio and menu messages.
     */
    public List<String> buttons;

    /**
     * Seconds since the epoch.
     */
    public long created_at;
}
