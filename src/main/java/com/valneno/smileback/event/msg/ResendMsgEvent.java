/*
 * Stores a message content string and a sentId string, both fixed by the constructor and read
 * through two getters.
 */
package com.valneno.smileback.event.msg;

public class ResendMsgEvent {
    private String content;
    private String sentId;

    public ResendMsgEvent(String content, String sentId) {
        this.content = content;
        this.sentId = sentId;
    }

    public String getContent() {
        return content;
    }

    public String getSentId() {
        return sentId;
    }
}
