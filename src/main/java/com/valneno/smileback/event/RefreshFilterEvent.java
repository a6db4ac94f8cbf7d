package com.valneno.smileback.event;

/**
 * 用于清除或者选择筛选项的时候请求刷新数据
 */

public class RefreshFilterEvent {
}
