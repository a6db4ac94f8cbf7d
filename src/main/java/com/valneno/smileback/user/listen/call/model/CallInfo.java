/*
 * Serializable holder for one call push. It carries the command, type, requested action, room and
 * record identifiers and recall state, plus both participants as nested CallUser records. Boolean
 * helpers turn the type and action strings into checks, and CallUser reads its identity field as
 * bit flags.
 */
package com.valneno.smileback.user.listen.call.model;

import java.io.Serializable;

public class CallInfo implements Serializable {

    public static final int SDK_TYPE_TX = 1;
    public static final int SDK_TYPE_SW = 2;

    /**
     * call push command
     */
    public String command;

    /**
     * call type, e.g. 'exam'
     */
    public String type;

    /**
     * should do action, value in ['online', 'offline', 'interrupt', 'none']
     */
    public String action;

    /**
     * sdk room id
     */
    public int roomId;

    /**
     * call record id
     */
    public String recordId;

    /**
     * invite call id
     */
    public String callId;

    /**
     * the other user recall each other or not
     */
    public boolean recall;

    /**
     * next recall remaining
     */
    public long remaining;

    public int recordNumber;

    /**
     * one's own information
     */
    public CallUser oneself;

    /**
     * another's own information
     */
    public CallUser another;

    public int callSdkType;

    /**
     * The constant comes first in each equals call, so these checks give false rather than a
     * NullPointerException when type or action is null.
     */
    public boolean isExam() {
        return "exam".equals(type);
    }

    /**
     * True for every action other than "none", null included, so "online", "offline" and
     * "interrupt" all count as exit.
     */
    public boolean isExit () {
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

    @Override
    public String toString() {
        // Prints every field except callSdkType; the two users print through CallUser.toString.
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

    public static class CallUser implements Serializable {

        public int identity;    // identity = listener(1) and identity = examiner(2)
        public String userId;
        public String nickname;
        public String displayname;
        public String avatar;

        /**
         * identity is read as bit flags: 1 is listener and 2 is examiner, so 3 makes both checks
         * true and 0 makes both false.
         */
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
}
