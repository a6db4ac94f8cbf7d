/*
 * Event that wraps one ShareBean, set at construction and exposed through a getter with no setter.
 */
package com.valneno.smileback.event;

import com.valneno.smileback.bean.share.ShareBean;

public class HandleImageEvent {

    private ShareBean shareBean;

    public HandleImageEvent(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

}
