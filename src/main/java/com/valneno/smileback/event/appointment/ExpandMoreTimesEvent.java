/*
 * An empty class with no fields or methods; only its type distinguishes an instance.
 */
package com.valneno.smileback.event.appointment;

public class ExpandMoreTimesEvent {
}
