/*
 * Event with one public, mutable userId field and no constructor arguments.
 */
package com.valneno.smileback.event;

public class LeftChatItemClickEvent {

    public String userId;

}
