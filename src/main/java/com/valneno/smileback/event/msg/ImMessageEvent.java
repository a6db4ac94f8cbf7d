/*
 * Holds one UnreadMessageBean, null until setUnreadMessageBean stores a reference, which
 * getUnreadMessageBean returns as is.
 */
package com.valneno.smileback.event.msg;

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
