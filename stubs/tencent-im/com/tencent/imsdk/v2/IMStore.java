// Stand-in for Tencent IM (not served): the in-process server and local store behind the V2TIM managers.
// Every user has a mailbox (conversations and their messages); a sent message goes into the sender's
// mailbox and a copy into each receiver's. Only the logged-in user's mailbox raises events. Callbacks and
// events run on the main thread.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the service behind the V2TIM managers. Users, profiles, groups and messages live
 * only in this process's memory and vanish with it, and nothing goes over a network. Each answer
 * goes through post, so callbacks and events reach callers on a later main-loop turn and never
 * inside the call that caused them.
 */
final class IMStore {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_IO_OPERATION_FAILED = 6022;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_GROUP_MEMBER = 10013;
    static final int ERR_REVOKE_TIME_LIMIT = 20016;

    static final int STATUS_LOGINED = 1;
    static final int STATUS_LOGOUT = 3;
    /** A sent message can be revoked for two minutes. */
    static final long REVOKE_LIMIT_SECONDS = 120;
    private static final int MEMBER_PAGE_SIZE = 100;
    private static final int DEFAULT_PAGE_SIZE = 20;

    static final IMStore INSTANCE = new IMStore();

    private static final class Mailbox {
        final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
        final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
        final Map<String, Integer> groupRecvOpts = new HashMap<>();

        List<V2TIMMessage> messages(String conversationID) {
            List<V2TIMMessage> list = messages.get(conversationID);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(conversationID, list);
            }
            return list;
        }

        int recvOpt(String groupID) {
            Integer opt = groupRecvOpts.get(groupID);
            return opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
        }
    }

    private static final class Group {
        final V2TIMGroupInfo info;
        final Map<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();

        Group(String groupID) {
            info = new V2TIMGroupInfo(groupID);
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Mailbox> mailboxes = new HashMap<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    volatile V2TIMGroupListener groupListener;
    private String loginUser;
    private long orderKey;
    private long lastTotalUnread = -1;

    private IMStore() {
    }

    // region callbacks

    void post(Runnable r) {
        main.post(r);
    }

    void ok(V2TIMCallback cb) {
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    <T> void value(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) {
            post(() -> cb.onSuccess(value));
        }
    }

    <T> void error(V2TIMValueCallback<T> cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    void answerUrl(String url, V2TIMValueCallback<String> cb) {
        if (url != null) {
            value(cb, url);
        } else {
            error(cb, ERR_INVALID_PARAMETERS, "the message has not been sent");
        }
    }

    // endregion

    // region account

    synchronized void login(String userID, V2TIMCallback cb) {
        // Any non-empty userID logs in here: no signature is asked for or checked, and an earlier
        // login is replaced with no event.
        if (isEmpty(userID)) {
            fail(cb, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        loginUser = userID;
        profile(userID);
        lastTotalUnread = -1;
        ok(cb);
    }

    synchronized void logout(V2TIMCallback cb) {
        loginUser = null;
        ok(cb);
    }

    synchronized String loginUser() {
        return loginUser;
    }

    synchronized int loginStatus() {
        return loginUser != null ? STATUS_LOGINED : STATUS_LOGOUT;
    }

    synchronized void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (info == null) {
            fail(cb, ERR_INVALID_PARAMETERS, "info is null");
            return;
        }
        // Only the nickname and face URL are taken from info; any other profile field set in it is
        // dropped here.
        V2TIMUserFullInfo profile = profile(loginUser);
        if (info.getNickName() != null) {
            profile.setNickname(info.getNickName());
        }
        if (info.getFaceUrl() != null) {
            profile.setFaceUrl(info.getFaceUrl());
        }
        ok(cb);
    }

    synchronized void usersInfo(List<String> userIDs, V2TIMValueCallback<List<V2TIMUserFullInfo>> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // Unknown IDs are never refused here: each gets a fresh empty profile, and that profile is
        // kept.
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        if (userIDs != null) {
            for (String id : userIDs) {
                if (!isEmpty(id)) {
                    result.add(profile(id));
                }
            }
        }
        value(cb, result);
    }

    // endregion

    // region messages

    String send(String sender, V2TIMMessage msg, String receiver, String groupID, V2TIMSendCallback<V2TIMMessage> cb) {
        // After these checks sending never fails: delivery only waits for the next main-loop turn,
        // and any message that is neither text nor custom gets a single onProgress(100) rather
        // than real upload progress.
        String userID = isEmpty(receiver) ? null : receiver;
        String group = isEmpty(groupID) ? null : groupID;
        synchronized (this) {
            if (sender == null) {
                error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return msg == null ? null : msg.msgID;
            }
            if (msg == null || (userID == null && group == null)) {
                error(cb, ERR_INVALID_PARAMETERS, "no message or no receiver");
                return msg == null ? null : msg.msgID;
            }
            V2TIMUserFullInfo profile = profile(sender);
            msg.sender = sender;
            msg.nickName = profile.getNickName();
            msg.faceUrl = profile.getFaceUrl();
            msg.groupID = group;
            msg.userID = group == null ? userID : null;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.self = true;
            msg.read = true;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
            if (group != null) {
                // The server knows who talks in a group: a sender becomes a member.
                Group g = group(group);
                V2TIMGroupMemberFullInfo member = g.members.get(sender);
                if (member == null) {
                    member = addMember(g, sender);
                }
                msg.nameCard = member.getNameCard();
            }
            store(sender, msg, false);
        }
        post(() -> {
            if (cb != null && msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                    && msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                cb.onProgress(100);
            }
            synchronized (IMStore.this) {
                deliver(msg, userID, group);
            }
            if (cb != null) {
                cb.onSuccess(msg);
            }
        });
        return msg.msgID;
    }

    /** For tests in this package: {@code senderID} sends {@code msg} to {@code userID} or {@code groupID}. */
    String sendAs(String senderID, V2TIMMessage msg, String userID, String groupID) {
        return send(senderID, msg, userID, groupID, null);
    }

    private void deliver(V2TIMMessage msg, String userID, String groupID) {
        msg.status = V2TIMMessage.STATUS_SEND_SUCC;
        attachUrls(msg);
        V2TIMConversation own = mailbox(msg.sender).conversations.get(conversationID(msg));
        if (own != null && own.lastMessage == msg) {
            changed(msg.sender, own, false);
        }
        if (groupID != null) {
            for (String member : new ArrayList<>(group(groupID).members.keySet())) {
                if (!member.equals(msg.sender)) {
                    receive(member, msg.copyForReceiver(null));
                }
            }
        } else if (!userID.equals(msg.sender)) {
            receive(userID, msg.copyForReceiver(msg.sender));
        }
    }

    private void receive(String owner, V2TIMMessage copy) {
        Mailbox box = mailbox(owner);
        if (copy.groupID != null && box.recvOpt(copy.groupID) == V2TIMMessage.NOT_RECEIVE_MESSAGE) {
            return;
        }
        if (owner.equals(loginUser)) {
            post(() -> {
                for (V2TIMAdvancedMsgListener l : msgListeners) {
                    l.onRecvNewMessage(copy);
                }
            });
        }
        store(owner, copy, true);
    }

    /** Appends the message to its conversation in {@code owner}'s mailbox and updates the conversation. */
    private void store(String owner, V2TIMMessage msg, boolean received) {
        Mailbox box = mailbox(owner);
        String id = conversationID(msg);
        List<V2TIMMessage> list = box.messages(id);
        list.remove(msg);
        list.add(msg);
        V2TIMConversation c = box.conversations.get(id);
        boolean created = c == null;
        if (created) {
            c = newConversation(box, id);
            box.conversations.put(id, c);
        }
        c.lastMessage = msg;
        c.orderKey = ++orderKey;
        if (received) {
            c.unreadCount++;
            boolean atMe = msg.groupAtUserList.contains(owner);
            boolean atAll = msg.groupAtUserList.contains(V2TIMGroupAtInfo.AT_ALL_TAG);
            if (msg.groupID != null && (atMe || atAll)) {
                c.groupAtInfoList.add(new V2TIMGroupAtInfo(atMe && atAll ? V2TIMGroupAtInfo.TYPE_AT_ALL_AT_ME
                        : atMe ? V2TIMGroupAtInfo.TYPE_AT_ME : V2TIMGroupAtInfo.TYPE_AT_ALL));
            }
        }
        changed(owner, c, created);
    }

    private void attachUrls(V2TIMMessage msg) {
        if (msg.elem instanceof V2TIMImageElem) {
            V2TIMImageElem e = (V2TIMImageElem) msg.elem;
            if (e.imageList.isEmpty() && e.path != null) {
                int[] size = bounds(e.path);
                String url = fileUrl(e.path);
                e.imageList.add(new V2TIMImageElem.V2TIMImage(V2TIMImageElem.TYPE_ORIGIN, size[0], size[1], url));
                e.imageList.add(new V2TIMImageElem.V2TIMImage(V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB, size[0], size[1], url));
                e.imageList.add(new V2TIMImageElem.V2TIMImage(V2TIMImageElem.TYPE_LARGE, size[0], size[1], url));
            }
        } else if (msg.elem instanceof V2TIMVideoElem) {
            V2TIMVideoElem e = (V2TIMVideoElem) msg.elem;
            e.videoUrl = fileUrl(e.videoPath);
            e.snapshotUrl = fileUrl(e.snapshotPath);
        } else if (msg.elem instanceof V2TIMFileElem) {
            V2TIMFileElem e = (V2TIMFileElem) msg.elem;
            e.url = fileUrl(e.path);
        }
    }

    synchronized void revoke(V2TIMMessage msg, V2TIMCallback cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (msg == null || !loginUser.equals(msg.sender) || msg.status != V2TIMMessage.STATUS_SEND_SUCC) {
            fail(cb, ERR_INVALID_PARAMETERS, "only a sent message of your own can be revoked");
            return;
        }
        // The limit is fixed at 120 seconds here and measured with the device clock against the
        // device-clock send time.
        if (System.currentTimeMillis() / 1000 - msg.timestamp > REVOKE_LIMIT_SECONDS) {
            fail(cb, ERR_REVOKE_TIME_LIMIT, "revoke time limit exceeded");
            return;
        }
        for (Map.Entry<String, Mailbox> entry : mailboxes.entrySet()) {
            String owner = entry.getKey();
            for (List<V2TIMMessage> list : entry.getValue().messages.values()) {
                for (V2TIMMessage m : list) {
                    if (!msg.msgID.equals(m.msgID)) {
                        continue;
                    }
                    m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                    V2TIMConversation c = entry.getValue().conversations.get(conversationID(m));
                    if (c != null && c.lastMessage == m) {
                        changed(owner, c, false);
                    }
                    if (owner.equals(loginUser) && !m.self) {
                        String id = m.msgID;
                        post(() -> {
                            for (V2TIMAdvancedMsgListener l : msgListeners) {
                                l.onRecvMessageRevoked(id);
                            }
                        });
                    }
                }
            }
        }
        ok(cb);
    }

    synchronized void delete(V2TIMMessage msg, V2TIMCallback cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Mailbox box = mailbox(loginUser);
        String id = msg == null ? null : conversationID(msg);
        List<V2TIMMessage> list = id == null ? null : box.messages.get(id);
        if (list == null || !list.remove(msg)) {
            fail(cb, ERR_INVALID_PARAMETERS, "message not found");
            return;
        }
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
        V2TIMConversation c = box.conversations.get(id);
        if (c != null && c.lastMessage == msg) {
            c.lastMessage = list.isEmpty() ? null : list.get(list.size() - 1);
            changed(loginUser, c, false);
        }
        ok(cb);
    }

    synchronized void find(List<String> msgIDs, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        if (msgIDs != null) {
            for (String msgID : msgIDs) {
                for (List<V2TIMMessage> list : mailbox(loginUser).messages.values()) {
                    for (V2TIMMessage m : list) {
                        if (m.msgID.equals(msgID)) {
                            result.add(m);
                        }
                    }
                }
            }
        }
        value(cb, result);
    }

    /**
     * Older pages come newest first, newer pages oldest first, both next to {@code lastMsg} (or from the
     * latest / oldest message when it is null).
     */
    synchronized void history(String userID, String groupID, boolean older, int count, V2TIMMessage lastMsg,
                              long timeBegin, List<Integer> types, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (isEmpty(userID) && isEmpty(groupID)) {
            error(cb, ERR_INVALID_PARAMETERS, "no userID or groupID");
            return;
        }
        int limit = count > 0 ? count : DEFAULT_PAGE_SIZE;
        String id = !isEmpty(groupID) ? "group_" + groupID : "c2c_" + userID;
        List<V2TIMMessage> all = mailbox(loginUser).messages(id);
        int pos = lastMsg == null ? (older ? all.size() : -1) : position(all, lastMsg, older);
        List<V2TIMMessage> result = new ArrayList<>();
        int step = older ? -1 : 1;
        for (int i = pos + step; i >= 0 && i < all.size() && result.size() < limit; i += step) {
            V2TIMMessage m = all.get(i);
            boolean inTime = timeBegin <= 0 || (older ? m.timestamp <= timeBegin : m.timestamp >= timeBegin);
            boolean ofType = types == null || types.isEmpty() || types.contains(m.elemType);
            if (m.status != V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED && inTime && ofType) {
                result.add(m);
            }
        }
        value(cb, result);
    }

    private static int position(List<V2TIMMessage> all, V2TIMMessage lastMsg, boolean older) {
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) == lastMsg || all.get(i).msgID.equals(lastMsg.msgID)) {
                return i;
            }
        }
        // Not in this mailbox: place it by time.
        for (int i = 0; i < all.size(); i++) {
            long t = all.get(i).timestamp;
            if (older ? t >= lastMsg.timestamp : t > lastMsg.timestamp) {
                return older ? i : i - 1;
            }
        }
        return older ? all.size() : all.size() - 1;
    }

    /** Marks the peers' copies of these C2C messages as read by the logged-in user. */
    synchronized void sendReceipts(List<V2TIMMessage> messages, V2TIMCallback cb) {
        // No read-receipt event reaches the sender's listeners here; only peerRead on the copy in
        // the sender's mailbox changes. Group messages and the user's own messages are skipped.
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (messages != null) {
            for (V2TIMMessage m : messages) {
                if (m == null || m.self || m.groupID != null) {
                    continue;
                }
                Mailbox senderBox = mailboxes.get(m.sender);
                List<V2TIMMessage> list = senderBox == null ? null : senderBox.messages.get("c2c_" + loginUser);
                if (list != null) {
                    for (V2TIMMessage copy : list) {
                        if (copy.msgID.equals(m.msgID)) {
                            copy.peerRead = true;
                        }
                    }
                }
            }
        }
        ok(cb);
    }

    synchronized void markRead(String conversationID, V2TIMCallback cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Mailbox box = mailbox(loginUser);
        V2TIMConversation c = box.conversations.get(conversationID);
        if (c != null) {
            for (V2TIMMessage m : box.messages(conversationID)) {
                m.read = true;
            }
            c.unreadCount = 0;
            c.groupAtInfoList.clear();
            changed(loginUser, c, false);
        }
        ok(cb);
    }

    synchronized void setGroupRecvOpt(String groupID, int opt, V2TIMCallback cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (isEmpty(groupID)) {
            fail(cb, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        Mailbox box = mailbox(loginUser);
        box.groupRecvOpts.put(groupID, opt);
        V2TIMConversation c = box.conversations.get("group_" + groupID);
        if (c != null) {
            c.recvOpt = opt;
            changed(loginUser, c, false);
        }
        ok(cb);
    }

    synchronized void searchMessages(V2TIMMessageSearchParam param, V2TIMValueCallback<V2TIMMessageSearchResult> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<String> keys = param == null ? Collections.emptyList() : keywords(param.getKeywordList());
        if (keys.isEmpty()) {
            error(cb, ERR_INVALID_PARAMETERS, "no keyword");
            return;
        }
        Mailbox box = mailbox(loginUser);
        String only = param.getConversationID();
        List<String> ids = new ArrayList<>();
        if (only != null) {
            ids.add(only);
        } else {
            for (V2TIMConversation c : sortedConversations(box)) {
                ids.add(c.conversationID);
            }
        }
        List<V2TIMMessageSearchResultItem> items = new ArrayList<>();
        for (String id : ids) {
            List<V2TIMMessage> hits = new ArrayList<>();
            List<V2TIMMessage> list = box.messages(id);
            for (int i = list.size() - 1; i >= 0; i--) {
                if (matches(list.get(i), keys)) {
                    hits.add(list.get(i));
                }
            }
            if (!hits.isEmpty()) {
                items.add(new V2TIMMessageSearchResultItem(id, hits.size(), hits));
            }
        }
        V2TIMMessageSearchResult result;
        if (only != null) {
            List<V2TIMMessage> hits = items.isEmpty() ? Collections.emptyList() : items.get(0).getMessageList();
            List<V2TIMMessageSearchResultItem> page = items.isEmpty() ? Collections.emptyList()
                    : Collections.singletonList(new V2TIMMessageSearchResultItem(only, hits.size(),
                    page(hits, param.getPageIndex(), param.getPageSize())));
            result = new V2TIMMessageSearchResult(hits.size(), page);
        } else {
            result = new V2TIMMessageSearchResult(items.size(), page(items, param.getPageIndex(), param.getPageSize()));
        }
        value(cb, result);
    }

    private static boolean matches(V2TIMMessage m, List<String> keys) {
        if (m.status == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED || m.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            return false;
        }
        String text = null;
        if (m.elem instanceof V2TIMTextElem) {
            text = ((V2TIMTextElem) m.elem).text;
        } else if (m.elem instanceof V2TIMFileElem) {
            text = ((V2TIMFileElem) m.elem).fileName;
        } else if (m.elem instanceof V2TIMCustomElem) {
            text = ((V2TIMCustomElem) m.elem).description;
        }
        return containsAny(text, keys);
    }

    // endregion

    // region conversations

    synchronized void conversation(String conversationID, V2TIMValueCallback<V2TIMConversation> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (conversationID == null || !(conversationID.startsWith("c2c_") || conversationID.startsWith("group_"))) {
            error(cb, ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        Mailbox box = mailbox(loginUser);
        V2TIMConversation c = box.conversations.get(conversationID);
        // A conversation with no message yet is answered empty and not added to the list.
        value(cb, c != null ? c : newConversation(box, conversationID));
    }

    synchronized void conversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = sortedConversations(mailbox(loginUser));
        // nextSeq is a plain index into the list sorted by last activity, clamped to 0..size, and
        // the next seq returned is the end index. For example, nextSeq 20 and count 20 over 30
        // conversations give items 20..29, next seq 30 and finished true.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = count > 0 ? Math.min(all.size(), from + count) : all.size();
        value(cb, new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to))));
    }

    synchronized void pin(String conversationID, boolean pinned, V2TIMCallback cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation c = mailbox(loginUser).conversations.get(conversationID);
        if (c == null) {
            fail(cb, ERR_INVALID_PARAMETERS, "conversation not found");
            return;
        }
        c.pinned = pinned;
        changed(loginUser, c, false);
        ok(cb);
    }

    synchronized void mark(List<String> conversationIDs, long markType, boolean enable,
                           V2TIMValueCallback<List<V2TIMConversationOperationResult>> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        if (conversationIDs != null) {
            for (String id : conversationIDs) {
                V2TIMConversation c = mailbox(loginUser).conversations.get(id);
                if (c == null) {
                    results.add(new V2TIMConversationOperationResult(id, ERR_INVALID_PARAMETERS, "conversation not found"));
                    continue;
                }
                if (enable && !c.markList.contains(markType)) {
                    c.markList.add(markType);
                } else if (!enable) {
                    c.markList.remove(Long.valueOf(markType));
                }
                changed(loginUser, c, false);
                results.add(new V2TIMConversationOperationResult(id, 0, ""));
            }
        }
        value(cb, results);
    }

    /** A draft keeps a conversation without messages in the list, as the server does. */
    synchronized void draft(String conversationID, String draftText, V2TIMCallback cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (conversationID == null || !(conversationID.startsWith("c2c_") || conversationID.startsWith("group_"))) {
            fail(cb, ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        Mailbox box = mailbox(loginUser);
        V2TIMConversation c = box.conversations.get(conversationID);
        boolean created = c == null;
        if (created) {
            if (isEmpty(draftText)) {
                ok(cb);
                return;
            }
            c = newConversation(box, conversationID);
            box.conversations.put(conversationID, c);
        }
        c.draftText = isEmpty(draftText) ? null : draftText;
        c.draftTimestamp = c.draftText == null ? 0 : System.currentTimeMillis() / 1000;
        changed(loginUser, c, created);
        ok(cb);
    }

    synchronized void totalUnread(V2TIMValueCallback<Long> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        value(cb, totalUnread(mailbox(loginUser)));
    }

    synchronized String showName(V2TIMConversation c) {
        if (c.groupID != null) {
            Group g = groups.get(c.groupID);
            String name = g == null ? null : g.info.groupName;
            return isEmpty(name) ? c.groupID : name;
        }
        V2TIMUserFullInfo p = profiles.get(c.userID);
        String nick = p == null ? null : p.getNickName();
        return isEmpty(nick) ? c.userID : nick;
    }

    synchronized String faceUrl(V2TIMConversation c) {
        if (c.groupID != null) {
            Group g = groups.get(c.groupID);
            return g == null ? null : g.info.faceUrl;
        }
        V2TIMUserFullInfo p = profiles.get(c.userID);
        return p == null ? null : p.getFaceUrl();
    }

    private V2TIMConversation newConversation(Mailbox box, String conversationID) {
        boolean group = conversationID.startsWith("group_");
        String id = conversationID.substring(group ? "group_".length() : "c2c_".length());
        V2TIMConversation c = new V2TIMConversation(conversationID, group ? null : id, group ? id : null);
        if (group) {
            c.recvOpt = box.recvOpt(id);
        }
        return c;
    }

    private static List<V2TIMConversation> sortedConversations(Mailbox box) {
        List<V2TIMConversation> all = new ArrayList<>(box.conversations.values());
        Collections.sort(all, (a, b) -> Long.compare(b.orderKey, a.orderKey));
        return all;
    }

    private static long totalUnread(Mailbox box) {
        long total = 0;
        for (V2TIMConversation c : box.conversations.values()) {
            total += c.unreadCount;
        }
        return total;
    }

    private void changed(String owner, V2TIMConversation c, boolean created) {
        if (!owner.equals(loginUser)) {
            return;
        }
        List<V2TIMConversation> one = Collections.singletonList(c);
        long total = totalUnread(mailbox(owner));
        boolean totalChanged = total != lastTotalUnread;
        lastTotalUnread = total;
        post(() -> {
            for (V2TIMConversationListener l : conversationListeners) {
                if (created) {
                    l.onNewConversation(one);
                } else {
                    l.onConversationChanged(one);
                }
                if (totalChanged) {
                    l.onTotalUnreadMessageCountChanged(total);
                }
            }
        });
    }

    // endregion

    // region groups

    synchronized void join(String groupID, V2TIMCallback cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (isEmpty(groupID)) {
            fail(cb, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        // Groups are made by the app's server; the stand-in learns of one when it is first joined.
        Group g = group(groupID);
        if (g.members.containsKey(loginUser)) {
            fail(cb, ERR_ALREADY_GROUP_MEMBER, "already a group member");
            return;
        }
        // Joining is immediate here, with no approval step and no group-type rules; the listener
        // hears of the logged-in user's own entry.
        V2TIMGroupMemberFullInfo member = addMember(g, loginUser);
        ok(cb);
        V2TIMGroupListener l = groupListener;
        if (l != null) {
            List<V2TIMGroupMemberInfo> entered = Collections.singletonList(member);
            post(() -> l.onMemberEnter(groupID, entered));
        }
    }

    synchronized void quit(String groupID, V2TIMCallback cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Group g = groupID == null ? null : groups.get(groupID);
        if (g == null) {
            fail(cb, ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        if (g.members.remove(loginUser) == null) {
            fail(cb, ERR_NOT_GROUP_MEMBER, "not a group member");
            return;
        }
        ok(cb);
    }

    synchronized void groupsInfo(List<String> groupIDs, V2TIMValueCallback<List<V2TIMGroupInfoResult>> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (groupIDs == null) {
            error(cb, ERR_INVALID_PARAMETERS, "no groupID");
            return;
        }
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        for (String id : groupIDs) {
            Group g = id == null ? null : groups.get(id);
            results.add(g != null ? new V2TIMGroupInfoResult(0, "", g.info)
                    : new V2TIMGroupInfoResult(ERR_GROUP_NOT_FOUND, "group not found", new V2TIMGroupInfo(id)));
        }
        value(cb, results);
    }

    synchronized void joinedGroups(V2TIMValueCallback<List<V2TIMGroupInfo>> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMGroupInfo> result = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.containsKey(loginUser)) {
                result.add(g.info);
            }
        }
        value(cb, result);
    }

    /** Pages by position; the filter is not applied because the stand-in keeps no member roles. */
    synchronized void memberList(String groupID, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Group g = groupID == null ? null : groups.get(groupID);
        if (g == null) {
            error(cb, ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        List<V2TIMGroupMemberFullInfo> all = new ArrayList<>(g.members.values());
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + MEMBER_PAGE_SIZE);
        List<V2TIMGroupMemberFullInfo> page = new ArrayList<>(all.subList(from, to));
        for (V2TIMGroupMemberFullInfo m : page) {
            refresh(m);
        }
        value(cb, new V2TIMGroupMemberInfoResult(to < all.size() ? to : 0, page));
    }

    synchronized void setMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Group g = groupID == null ? null : groups.get(groupID);
        if (g == null) {
            fail(cb, ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        // Any logged-in user, member or not, may change any member's name card here, whereas the
        // real service needs admin rights to change another member's card.
        V2TIMGroupMemberFullInfo member = info == null ? null : g.members.get(info.getUserID());
        if (member == null) {
            fail(cb, ERR_NOT_GROUP_MEMBER, "not a group member");
            return;
        }
        if (info.getNameCard() != null) {
            member.setNameCard(info.getNameCard());
        }
        ok(cb);
    }

    /** Searches the groups the logged-in user has joined. */
    synchronized void searchGroups(V2TIMGroupSearchParam param, V2TIMValueCallback<List<V2TIMGroupInfo>> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<String> keys = param == null ? Collections.emptyList() : keywords(param.getKeywordList());
        if (keys.isEmpty()) {
            error(cb, ERR_INVALID_PARAMETERS, "no keyword");
            return;
        }
        List<V2TIMGroupInfo> result = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.containsKey(loginUser)
                    && ((param.isSearchGroupID() && containsAny(g.info.groupID, keys))
                    || (param.isSearchGroupName() && containsAny(g.info.groupName, keys)))) {
                result.add(g.info);
            }
        }
        value(cb, result);
    }

    synchronized void searchMembers(V2TIMGroupMemberSearchParam param,
                                    V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<String> keys = param == null ? Collections.emptyList() : keywords(param.getKeywordList());
        if (keys.isEmpty()) {
            error(cb, ERR_INVALID_PARAMETERS, "no keyword");
            return;
        }
        List<String> ids = param.getGroupIDList() == null || param.getGroupIDList().isEmpty()
                ? new ArrayList<>(groups.keySet()) : param.getGroupIDList();
        HashMap<String, List<V2TIMGroupMemberFullInfo>> result = new HashMap<>();
        for (String id : ids) {
            Group g = id == null ? null : groups.get(id);
            if (g == null || !g.members.containsKey(loginUser)) {
                continue;
            }
            List<V2TIMGroupMemberFullInfo> hits = new ArrayList<>();
            for (V2TIMGroupMemberFullInfo m : g.members.values()) {
                refresh(m);
                if ((param.isSearchMemberNickName() && containsAny(m.getNickName(), keys))
                        || (param.isSearchMemberNameCard() && containsAny(m.getNameCard(), keys))) {
                    hits.add(m);
                }
            }
            if (!hits.isEmpty()) {
                result.put(id, hits);
            }
        }
        value(cb, result);
    }

    /** For tests in this package: a group as the app's server would have set it up. */
    synchronized void putGroup(String groupID, String groupName, String faceUrl, String... memberIDs) {
        Group g = group(groupID);
        g.info.groupName = groupName;
        g.info.faceUrl = faceUrl;
        for (String id : memberIDs) {
            if (!g.members.containsKey(id)) {
                addMember(g, id);
            }
        }
    }

    private Group group(String groupID) {
        Group g = groups.get(groupID);
        if (g == null) {
            g = new Group(groupID);
            groups.put(groupID, g);
        }
        return g;
    }

    private V2TIMGroupMemberFullInfo addMember(Group g, String userID) {
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        m.setUserID(userID);
        refresh(m);
        g.members.put(userID, m);
        return m;
    }

    private void refresh(V2TIMGroupMemberInfo m) {
        V2TIMUserFullInfo p = profile(m.getUserID());
        m.nickName = p.getNickName();
        m.faceUrl = p.getFaceUrl();
    }

    // endregion

    // region helpers

    private Mailbox mailbox(String owner) {
        Mailbox box = mailboxes.get(owner);
        if (box == null) {
            box = new Mailbox();
            mailboxes.put(owner, box);
        }
        return box;
    }

    private V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    static String conversationID(V2TIMMessage m) {
        return m.groupID != null ? "group_" + m.groupID : "c2c_" + m.userID;
    }

    private static <T> List<T> page(List<T> all, int index, int size) {
        if (size <= 0) {
            return all;
        }
        int from = Math.max(index, 0) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<String> keywords(List<String> list) {
        List<String> keys = new ArrayList<>();
        if (list != null) {
            for (String k : list) {
                if (!isEmpty(k)) {
                    keys.add(k.toLowerCase(Locale.ROOT));
                }
            }
        }
        return keys;
    }

    private static boolean containsAny(String text, List<String> lowerKeys) {
        if (text == null) {
            return false;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (String k : lowerKeys) {
            if (lower.contains(k)) {
                return true;
            }
        }
        return false;
    }

    static int[] bounds(String path) {
        if (path == null) {
            return new int[]{0, 0};
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    private static String fileUrl(String path) {
        return path == null ? null : Uri.fromFile(new File(path)).toString();
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // endregion
}
