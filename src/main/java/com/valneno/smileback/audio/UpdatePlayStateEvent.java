package com.valneno.smileback.audio;

/**
 * 刷新播放状态
 */

public class UpdatePlayStateEvent {
}
