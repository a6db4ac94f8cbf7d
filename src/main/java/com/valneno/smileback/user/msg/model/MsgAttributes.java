package com.valneno.smileback.user.msg.model;

/**
 * A conversation row: who it is with, its last message and what a tap opens.
 */
public class MsgAttributes {

    /**
     * CustomerService, Message, SystemNotification and Bot open the detail screen; other types
     * open extra_path.
     */
    public String type_humanize;

    public String extra_path;

    public String image;

    public String name;

    /**
     * Above zero marks the row with a warning.
     */
    public int status;

    public String last_content;

    /**
     * Seconds since the epoch.
     */
    public long updated_at;

    public Conversation conversation;

    public static class Conversation {

        public String id;
    }
}
