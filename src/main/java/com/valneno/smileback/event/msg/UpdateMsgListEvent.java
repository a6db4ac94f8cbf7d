/*
 * Holds a conversation id and the last content string, both set once by the constructor.
 */
package com.valneno.smileback.event.msg;

import androidx.annotation.Nullable;

public class UpdateMsgListEvent {
    private String conversationId;
    private String lastContent;

    public UpdateMsgListEvent(@Nullable String conversationId, @Nullable String lastContent) {
        this.conversationId = conversationId;
        this.lastContent = lastContent;
    }

    public String getLastContent() {
        return lastContent;
    }

    public String getConversationId() {
        return conversationId;
    }
}
