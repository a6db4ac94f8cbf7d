// Stand-in for Tencent IM V2TIMMessage (not served): one message as a user's mailbox holds it.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    /**
     * Package-private here, while the real SDK's V2TIM_MSG_STATUS_SEND_SUCC (also 2) is public;
     * the send-failed status 3 has no constant in this stub.
     */
    static final int STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    static final int ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    /**
     * The real SDK names these V2TIM_ELEM_TYPE_VIDEO, _FILE and _GROUP_TIPS and makes them public;
     * the sound, location, face and merger types have no constant here.
     */
    static final int ELEM_TYPE_VIDEO = 5;
    static final int ELEM_TYPE_FILE = 6;
    static final int ELEM_TYPE_GROUP_TIPS = 9;

    public static final int V2TIM_PRIORITY_NORMAL = 2;

    /** Receive option of a conversation: receive and notify. */
    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    /**
     * Package-private here, unlike the real V2TIM_NOT_RECEIVE_MESSAGE; receive without
     * notification (2) has no constant in this stub.
     */
    static final int NOT_RECEIVE_MESSAGE = 1;

    String msgID;
    long timestamp;
    String sender;
    String nickName;
    String faceUrl;
    String nameCard;
    String userID;
    String groupID;
    boolean self;
    boolean read;
    boolean peerRead;
    int status;
    int elemType = ELEM_TYPE_NONE;
    V2TIMElem elem;
    String cloudCustomData;
    int localCustomInt;
    boolean needReadReceipt;
    List<String> groupAtUserList = new ArrayList<>();

    V2TIMMessage(String msgID, int elemType, V2TIMElem elem) {
        this.msgID = msgID;
        this.elemType = elemType;
        this.elem = elem;
    }

    /** The copy another member's mailbox receives: same id and content, not self, unread. */
    V2TIMMessage copyForReceiver(String peerUserID) {
        V2TIMMessage m = new V2TIMMessage(msgID, elemType, elem);
        m.timestamp = timestamp;
        m.sender = sender;
        m.nickName = nickName;
        m.faceUrl = faceUrl;
        m.nameCard = nameCard;
        m.groupID = groupID;
        m.userID = groupID == null ? peerUserID : null;
        m.status = status;
        m.cloudCustomData = cloudCustomData;
        m.needReadReceipt = needReadReceipt;
        m.groupAtUserList = new ArrayList<>(groupAtUserList);
        return m;
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNameCard() {
        return nameCard;
    }

    /** The peer of a C2C message; null for group messages. */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return elemType == V2TIM_ELEM_TYPE_TEXT ? (V2TIMTextElem) elem : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elemType == V2TIM_ELEM_TYPE_CUSTOM ? (V2TIMCustomElem) elem : null;
    }

    public V2TIMImageElem getImageElem() {
        return elemType == V2TIM_ELEM_TYPE_IMAGE ? (V2TIMImageElem) elem : null;
    }

    public V2TIMVideoElem getVideoElem() {
        return elemType == ELEM_TYPE_VIDEO ? (V2TIMVideoElem) elem : null;
    }

    public V2TIMFileElem getFileElem() {
        return elemType == ELEM_TYPE_FILE ? (V2TIMFileElem) elem : null;
    }

    public V2TIMGroupTipsElem getGroupTipsElem() {
        return elemType == ELEM_TYPE_GROUP_TIPS ? (V2TIMGroupTipsElem) elem : null;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int localCustomInt) {
        this.localCustomInt = localCustomInt;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender + ", userID=" + userID + ", groupID=" + groupID
                + ", elemType=" + elemType + ", status=" + status + ", timestamp=" + timestamp + "}";
    }
}
