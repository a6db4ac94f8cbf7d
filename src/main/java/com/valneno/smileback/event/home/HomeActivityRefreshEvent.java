/*
 * Declares no fields or methods beyond the implicit constructor, so instances carry no data.
 */
package com.valneno.smileback.event.home;

public class HomeActivityRefreshEvent {
    //首页刷新事件
}
