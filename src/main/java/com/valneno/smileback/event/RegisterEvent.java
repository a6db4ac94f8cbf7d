/*
 * Empty event class with no fields; only its type is meaningful.
 */
package com.valneno.smileback.event;

public class RegisterEvent {
}
