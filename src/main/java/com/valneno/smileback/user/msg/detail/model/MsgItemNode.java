package com.valneno.smileback.user.msg.detail.model;

public class MsgItemNode {

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_BR = "br";
    public static final String TYPE_LINK = "link";
    public static final String TYPE_TEL = "tel";
    public static final String TYPE_MAIL = "mail";

    public String type;

    public String content;

    /**
     * The address of a link, the number of a tel node or the address of a mail node.
     */
    public String href;
}
