/*
 * Empty event class; only its type is meaningful to receivers.
 */
package com.valneno.smileback.event;

public class UploadPushTokenEvent {
}
