package com.valneno.smileback.audio;

/**
 * 刷新total时长
 */

public class UpdateDurationEvent {
}
