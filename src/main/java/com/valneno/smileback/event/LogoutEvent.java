/*
 * Event with no fields, so only its type carries information.
 */
package com.valneno.smileback.event;

public class LogoutEvent {
}
