/*
 * An empty class with only a no-argument constructor, so instances hold no data.
 */
package com.valneno.smileback.event.home;

public class ExploreFragmentRefreshEvent {

    /**
     * Explore页面刷新活动事件
     */
    public ExploreFragmentRefreshEvent() {
    }

}
