// Stand-in for Tencent IM V2TIMManager (not served): login, profile and group membership against the
// in-process store (IMStore); the user signature is not checked.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    private final IMStore store = IMStore.INSTANCE;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        store.login(userID, callback);
    }

    public void logout(V2TIMCallback callback) {
        store.logout(callback);
    }

    /** null when nobody is logged in. */
    public String getLoginUser() {
        return store.loginUser();
    }

    /** 1 logged in, 3 logged out. */
    public int getLoginStatus() {
        return store.loginStatus();
    }

    /** Updates the nickname and avatar that are set in {@code info}. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        store.setSelfInfo(info, callback);
    }

    /** The profiles of these users (an unknown id answers an empty profile). */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        store.usersInfo(userIDList, callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        store.join(groupID, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        store.quit(groupID, callback);
    }

    /** One listener at a time; null removes it. */
    public void setGroupListener(V2TIMGroupListener listener) {
        store.groupListener = listener;
    }
}
