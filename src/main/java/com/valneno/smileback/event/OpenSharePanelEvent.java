/*
 * Event pairing a ShareBean with a location string, both fixed at construction and read through
 * getters. The constructor takes the bean first and the location second.
 */
package com.valneno.smileback.event;

import com.valneno.smileback.bean.share.ShareBean;

public class OpenSharePanelEvent {

    private String location;
    private ShareBean shareBean;

    public String getLocation() {
        return location;
    }

    public OpenSharePanelEvent(ShareBean shareBean, String location) {
        this.shareBean = shareBean;
        this.location = location;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

}
