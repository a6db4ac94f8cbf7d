/*
 * Has no fields and only an empty public constructor, so every instance is equivalent.
 */
package com.valneno.smileback.event.msg;

public class ReconnectChatEvent {
    public ReconnectChatEvent() {
    }
}
