/*
 * Event with no fields; only its type carries information.
 */
package com.valneno.smileback.event;

public class HideViewEvent {
}
