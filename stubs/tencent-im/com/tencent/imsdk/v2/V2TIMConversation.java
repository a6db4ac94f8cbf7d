// Stand-in for Tencent IM V2TIMConversation (not served): one entry of the logged-in user's conversation list.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
    public static final long V2TIM_CONVERSATION_MARK_TYPE_UNREAD = 0x2;

    final String conversationID;
    final int type;
    final String userID;
    final String groupID;
    int unreadCount;
    V2TIMMessage lastMessage;
    int recvOpt = V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
    boolean pinned;
    long orderKey;
    String draftText;
    long draftTimestamp;
    final List<Long> markList = new ArrayList<>();
    final List<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>();

    V2TIMConversation(String conversationID, String userID, String groupID) {
        this.conversationID = conversationID;
        this.type = groupID != null ? V2TIM_GROUP : V2TIM_C2C;
        this.userID = userID;
        this.groupID = groupID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The peer's nickname or the group's name, else the id. */
    public String getShowName() {
        return IMStore.INSTANCE.showName(this);
    }

    public String getFaceUrl() {
        return IMStore.INSTANCE.faceUrl(this);
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public boolean isPinned() {
        return pinned;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public String getDraftText() {
        return draftText;
    }

    /** Seconds; 0 without a draft. */
    public long getDraftTimestamp() {
        return draftTimestamp;
    }

    public List<Long> getMarkList() {
        return markList;
    }

    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return groupAtInfoList;
    }
}
