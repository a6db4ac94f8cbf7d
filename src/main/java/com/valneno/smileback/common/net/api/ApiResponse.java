package com.valneno.smileback.common.net.api;

/**
 * JSON envelope: success flag, code, message, payload.
 */
public class ApiResponse<T> {
    public boolean success;
    public int code;
    public String message;
    public T data;
}
