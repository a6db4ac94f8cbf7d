/*
 * Empty class whose only information is its type, usable as a signal object.
 */
package com.valneno.smileback.event;

public class LoginEvent {
    public LoginEvent() {
    }
}
