/*
 * Has no state and a single empty constructor; only the type itself carries meaning.
 */
package com.valneno.smileback.event.filter;

/**
 * 重置筛选列表事件
 */
public class ResetFilterEvent {

    public ResetFilterEvent() {
    }

}
