package com.valneno.smileback.common.net;

/**
 * The envelope of the Ruby API: data on success, errors (with a detail text) on failure, and meta
 * with the server's view of the session.
 */
public class Response<T> {

    public T data;

    public ResponseError errors;

    public Meta meta;

    public static class Meta {
        public Session session;
    }

    /**
     * user_id is empty when the server sees no logged-in user.
     */
    public static class Session {
        public String user_id;
    }
}
