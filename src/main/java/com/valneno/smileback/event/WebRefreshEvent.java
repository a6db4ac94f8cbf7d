/*
 * Event with no fields; receivers can match only on its type.
 */
package com.valneno.smileback.event;

public class WebRefreshEvent {
}
