// Stand-in for Tencent IM V2TIMConversationManager (not served): the logged-in user's conversation list in
// the in-process store (IMStore).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {
    private final IMStore store = IMStore.INSTANCE;

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !store.conversationListeners.contains(listener)) {
            store.conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        store.conversationListeners.remove(listener);
    }

    /** {@code conversationID} is "c2c_" + user id or "group_" + group id. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        store.conversation(conversationID, callback);
    }

    /** Latest first; {@code nextSeq} is 0 for the first page. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        store.conversationList(nextSeq, count, callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        store.pin(conversationID, isPinned, callback);
    }

    public void markConversation(List<String> conversationIDList, long markType, boolean enableMark,
                                 V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        store.mark(conversationIDList, markType, enableMark, callback);
    }

    /** An empty or null text clears the draft. */
    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        store.draft(conversationID, draftText, callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        store.totalUnread(callback);
    }
}
