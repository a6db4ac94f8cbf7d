/*
 * Unchecked exception holding a server-reported code and payload; ApiException.handleException
 * converts it into a TYPE_SERVER ApiException that keeps both.
 */
package com.valneno.smileback.common.net.api;

public class ServerException extends RuntimeException {
    private int mCode;
    private Object mData;

    public ServerException(int code, String message, Object data) {
        super(message);
        this.mCode = code;
        this.mData = data;
    }

    public int getCode() {
        return mCode;
    }

    public Object getData() {
        return mData;
    }
}
