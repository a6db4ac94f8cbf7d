package com.valneno.smileback.user.msg.detail.model;

import java.util.List;

/**
 * A message's text as a run of nodes: plain text, line breaks, and links, phone numbers and mail
 * addresses that open on a tap.
 */
public class MsgItemContent {

    public List<MsgItemNode> nodes;

    /**
     * Local only: the compressed file of an image being sent, shown until the server's thumbnail.
     */
    public transient String localCompressedImagePath;
}
