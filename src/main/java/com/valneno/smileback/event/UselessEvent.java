/*
 * Event with no fields; receivers can act only on its type.
 */
package com.valneno.smileback.event;

public class UselessEvent {
}
