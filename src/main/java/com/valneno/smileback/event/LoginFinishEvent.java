/*
 * Empty event class; receivers can match only on its type.
 */
package com.valneno.smileback.event;

public class LoginFinishEvent {
}
