package com.valneno.smileback.user.msg.detail.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One message of a conversation (api/v1/messages), also as the socket's new_message pushes it.
 */
public class MsgItem implements MultiItemEntity {

    public String id;

    public MsgItemAttributes attributes;

    /**
     * Local only: -1 while a message of one's own is being sent.
     */
    public transient int msgStatus;

    /**
     * The row type is the message's type_id (0 text, 1 image, 2 card, ...).
     */
    @Override
    public int getItemType() {
        return attributes != null ? attributes.type_id : 0;
    }
}
