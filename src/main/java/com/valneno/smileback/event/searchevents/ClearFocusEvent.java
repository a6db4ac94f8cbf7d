package com.valneno.smileback.event.searchevents;

/**
 * 清除焦点
 */
public class ClearFocusEvent {
}
