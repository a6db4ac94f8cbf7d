package com.valneno.smileback.event.home;

/**
 * 切换至Explore页面
 */
public class ChangeToExploreEvent {
}
