package com.valneno.smileback.main.scoket.model;

/**
 * The identifier of a socket channel subscription, e.g. {"channel":"UsersChannel"}.
 */
public class SocketIdentifier {
    public String channel;
}
