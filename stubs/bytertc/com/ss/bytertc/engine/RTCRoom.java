// Stand-in for ByteRTC RTCRoom (not served): a room without media or other users. joinRoom reports state 0
// (joined), leaveRoom reports onLeaveRoom, and user messages find no receiver. Events run on the main thread.
package com.ss.bytertc.engine;

import android.os.Handler;
import android.os.Looper;

import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;
import com.ss.bytertc.engine.type.MessageConfig;
import com.ss.bytertc.engine.type.RTCRoomStats;

public class RTCRoom {
    /** onUserMessageSendResult error: the receiver is not in the room. */
    static final int USER_MESSAGE_NO_RECEIVER = 3;
    /** onUserMessageSendResult error: the sender has not joined. */
    static final int USER_MESSAGE_NOT_JOIN = 100;

    private final String roomId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private IRTCRoomEventHandler handler;
    private UserInfo user;
    private boolean joined;
    private boolean destroyed;
    private long nextMsgId;

    RTCRoom(String roomId) {
        this.roomId = roomId;
    }

    public void setRTCRoomEventHandler(IRTCRoomEventHandler handler) {
        this.handler = handler;
    }

    public int joinRoom(String token, UserInfo userInfo, RTCRoomConfig config) {
        if (destroyed || userInfo == null || userInfo.getUid() == null || userInfo.getUid().isEmpty()) {
            return -1;
        }
        user = userInfo;
        joined = true;
        String uid = userInfo.getUid();
        main.post(() -> {
            IRTCRoomEventHandler h = handler;
            if (h != null && !destroyed) {
                h.onRoomStateChanged(roomId, uid, 0, "{}");
            }
        });
        return 0;
    }

    public int leaveRoom() {
        if (!joined) {
            return 0;
        }
        joined = false;
        main.post(() -> {
            IRTCRoomEventHandler h = handler;
            if (h != null && !destroyed) {
                h.onLeaveRoom(new RTCRoomStats());
            }
        });
        return 0;
    }

    public void destroy() {
        destroyed = true;
        joined = false;
    }

    /** Answers the message id; the result follows in onUserMessageSendResult. */
    public long sendUserBinaryMessage(String uid, byte[] buffer, MessageConfig config) {
        long msgId = ++nextMsgId;
        int error = joined ? USER_MESSAGE_NO_RECEIVER : USER_MESSAGE_NOT_JOIN;
        main.post(() -> {
            IRTCRoomEventHandler h = handler;
            if (h != null && !destroyed) {
                h.onUserMessageSendResult(msgId, error);
            }
        });
        return msgId;
    }
}
