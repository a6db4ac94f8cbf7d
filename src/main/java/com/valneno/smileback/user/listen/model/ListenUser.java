/*
 * Combines the signed-in user's token record with listener data and the current call. Its helpers
 * answer identity and status questions and return false when the part they need is null.
 */
package com.valneno.smileback.user.listen.model;

public class ListenUser {

    public UserToken user;

    public class UserToken {
        public String userId;
        public int identity;
        public long createdAt;
        public long expireAt;
        public String token;
    }

    public Listener listener;

    public CallInfo record;

    public boolean hasIdentity(){
        if (user == null) {
            return false;
        }
        // Accepts only identities 1 to 3, so 5 fails here even though its bit 1 makes
        // hasListenerIdentity true.
        return user.identity == 1 || user.identity == 2 || user.identity == 3;
    }

    // 听者
    public boolean hasListenerIdentity() {
        if (user == null) {
            return false;
        }
        return (user.identity & 1) != 0;
    }

    public boolean hasExaminerIdentity() {
        if (user == null) {
            return false;
        }
        return (user.identity & 2) != 0;
    }

    public boolean isRegular(){
        if (listener == null) {
            return false;
        }
        return listener.isRegular();
    }

    /**
     * Online means a listener status of "free" or "busy"; any other value, or a null listener, is
     * offline.
     */
    public boolean isOnline() {
        if (listener == null) {
            return false;
        }
        String status = listener.status;
        return "free".equals(status) || "busy".equals(status);
    }
}
