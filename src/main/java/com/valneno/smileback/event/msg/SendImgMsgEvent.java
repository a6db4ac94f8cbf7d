/*
 * Pairs an int typeId with a content string; both are set only in the constructor and never change
 * afterward.
 */
package com.valneno.smileback.event.msg;

public class SendImgMsgEvent {
    private int typeId;
    private String content;

    public SendImgMsgEvent(int typeId, String content) {
        this.typeId = typeId;
        this.content = content;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getContent() {
        return content;
    }
}
