// Stand-in for Tencent IM V2TIMMessageManager (not served): creates messages and sends, pages, searches,
// revokes and deletes them in the in-process store (IMStore).
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class V2TIMMessageManager {
    private final IMStore store = IMStore.INSTANCE;

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !store.msgListeners.contains(listener)) {
            store.msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        store.msgListeners.remove(listener);
    }

    private static V2TIMMessage create(int elemType, V2TIMElem elem) {
        return new V2TIMMessage(UUID.randomUUID().toString(), elemType, elem);
    }

    public V2TIMMessage createTextMessage(String text) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    /** {@code duration} in seconds; the snapshot's size is read from its file. */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        // The type argument, a video format in the real SDK, is ignored here.
        int[] size = IMStore.bounds(snapshotPath);
        return create(V2TIMMessage.ELEM_TYPE_VIDEO, new V2TIMVideoElem(videoFilePath, duration, snapshotPath, size[0], size[1]));
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        long size = filePath == null ? 0 : new File(filePath).length();
        return create(V2TIMMessage.ELEM_TYPE_FILE, new V2TIMFileElem(filePath, fileName, size));
    }

    /** A new message with the same content that @s {@code atUserList}. */
    public V2TIMMessage createAtSignedGroupMessage(V2TIMMessage message, List<String> atUserList) {
        V2TIMMessage m = create(message.elemType, message.elem);
        m.cloudCustomData = message.cloudCustomData;
        m.needReadReceipt = message.needReadReceipt;
        if (atUserList != null) {
            m.groupAtUserList = new ArrayList<>(atUserList);
        }
        return m;
    }

    /** Sends to {@code receiver} (C2C) or {@code groupID}; answers the message id at once. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        // priority, onlineUserOnly and offlinePushInfo are ignored, so every message is stored and
        // delivered alike and no push is made, unlike in the real SDK.
        return store.send(store.loginUser(), message, receiver, groupID, callback);
    }

    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        store.revoke(msg, callback);
    }

    public void deleteMessageFromLocalStorage(V2TIMMessage msg, V2TIMCallback callback) {
        store.delete(msg, callback);
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        store.find(messageIDList, callback);
    }

    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (option == null) {
            store.error(callback, IMStore.ERR_INVALID_PARAMETERS, "option is null");
            return;
        }
        // The real SDK's local get types 3 and 4 fall into the older branch here, so a local-newer
        // request pages backward.
        boolean older = option.getGetType() != V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG;
        store.history(option.getUserID(), option.getGroupID(), older, option.getCount(), option.getLastMsg(),
                option.getGetTimeBegin(), option.getMessageTypeList(), callback);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        store.history(userID, null, true, count, lastMsg, 0, null, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        store.history(null, groupID, true, count, lastMsg, 0, null, callback);
    }

    public void sendMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMCallback callback) {
        store.sendReceipts(messageList, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        store.markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        store.markRead("group_" + groupID, callback);
    }

    /** 0 receive, 1 don't receive, 2 receive without notification. */
    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        store.setGroupRecvOpt(groupID, opt, callback);
    }

    public void searchLocalMessages(V2TIMMessageSearchParam searchParam,
                                    V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        store.searchMessages(searchParam, callback);
    }
}
