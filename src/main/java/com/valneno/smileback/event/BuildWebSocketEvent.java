package com.valneno.smileback.event;

/**
 * 创建 WebSocket 连接
 */

public class BuildWebSocketEvent {
}
