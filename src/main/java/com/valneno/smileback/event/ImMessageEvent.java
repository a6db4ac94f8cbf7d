/*
 * Mutable wrapper around an UnreadMessageBean. The bean stays null until setUnreadMessageBean is
 * called, because no constructor takes it.
 */
package com.valneno.smileback.event;

import com.valneno.smileback.bean.UnreadMessageBean;

public class ImMessageEvent {
    private UnreadMessageBean unreadMessageBean;

    public UnreadMessageBean getUnreadMessageBean() {
        return unreadMessageBean;
    }

    public void setUnreadMessageBean(UnreadMessageBean unreadMessageBean) {
        this.unreadMessageBean = unreadMessageBean;
    }
}
