/*
 * Decodes a custom IM message from JSON with Gson into a type and a payload string. When the type
 * is "ListenRecord", the payload is itself JSON, and parseCallInfo decodes it into a CallInfo.
 */
package com.valneno.smileback.user.listen.model;

import com.blankj.utilcode.util.GsonUtils;

public class IMCustomMessage {

    private String type;
    private String msg;

    private static final String TYPE_CALL = "ListenRecord";

    public static IMCustomMessage parse(String msgData) {
        return GsonUtils.fromJson(msgData, IMCustomMessage.class);
    }

    public boolean isCall() {
        return TYPE_CALL.equals(type);
    }

    public CallInfo parseCallInfo() {
        return GsonUtils.fromJson(msg, CallInfo.class);
    }

}
