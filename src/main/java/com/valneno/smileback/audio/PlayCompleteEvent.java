/*
 * Payload-free event type that PlayBarFragment receives over EventBus when playback finishes.
 */
package com.valneno.smileback.audio;

public class PlayCompleteEvent {
}
