/*
 * Holds no data; its single no-argument constructor does nothing.
 */
package com.valneno.smileback.event.home;

public class MineFragmentRefreshEvent {

    /**
     * 个人刷新活动事件
     */
    public MineFragmentRefreshEvent() {
    }

}
