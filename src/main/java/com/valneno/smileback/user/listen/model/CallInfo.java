/*
 * Holds one call event as decoded by Gson from a custom IM message, with the two parties in
 * CallUser. The boolean helpers classify the event from the type and action strings. Serializable
 * lets the object travel in Intents or Bundles.
 */
package com.valneno.smileback.user.listen.model;

import java.io.Serializable;

public class CallInfo implements Serializable {

    public String command;
    public String type;
    public String action;
    public int roomId;
    public String recordId;
    public String callId;

    public boolean recall;
    public long remaining;
    public int recordNumber;

    public CallUser oneself;
    public CallUser another;

    public boolean isExam() {
        return "exam".equals(type);
    }

    /**
     * True for every action other than "none", including a null action, so "interrupt", "online"
     * and "offline" all count as exits.
     */
    public boolean isExit() {
        return !"none".equals(action);
    }

    public boolean isIntercept() {
        return "interrupt".equals(action);
    }

    public boolean isOnline() {
        return "online".equals(action);
    }

    public boolean isOffline() {
        return "offline".equals(action);
    }

    public static class CallUser implements Serializable {
        /**
         * Bit flags: bit 1 marks a listener and bit 2 an examiner, so 3 has both roles and 2 is
         * only an examiner.
         */
        public int identity;
        public String userId;
        public String nickname;
        public String displayname;
        public String avatar;

        // 听者
        public boolean hasListenerIdentity() {
            return (identity & 1) != 0;
        }

        public boolean hasExaminerIdentity() {
            return (identity & 2) != 0;
        }

        @Override
        public String toString() {
            return "CallUser{" +
                    "identity=" + identity +
                    ", userId='" + userId + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", displayname='" + displayname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "CallInfo{" +
                "command='" + command + '\'' +
                ", type='" + type + '\'' +
                ", action='" + action + '\'' +
                ", roomId=" + roomId +
                ", recordId='" + recordId + '\'' +
                ", callId='" + callId + '\'' +
                ", recall=" + recall +
                ", remaining=" + remaining +
                ", recordNumber=" + recordNumber +
                ", oneself=" + oneself +
                ", another=" + another +
                '}';
    }
}
