package com.valneno.smileback.common.net.api;

import com.valneno.smileback.net.JDResponse;

/**
 * JSON envelope: success flag, code, message, payload.
 */
public class ApiResponse<T> {
    public boolean success;
    public int code;
    public String message;
    public T data;

    /**
     * The refresh token was refused too: the user has to log in again.
     */
    public boolean isRefreshTokenExpired() {
        return !success && code == JDResponse.CODE_REFRESH_TOKEN_EXPIRED;
    }
}
