/*
 * Empty event class with no fields, so only its type is meaningful.
 */
package com.valneno.smileback.event;

public class HideKeyboardEvent {
}
