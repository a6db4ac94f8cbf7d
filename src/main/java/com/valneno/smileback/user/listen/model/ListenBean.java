/*
 * Bundles the data of the listen screen: recommendations, banners, the tabs with the chosen tab
 * and an alert, the current user, share data and the listener list.
 */
package com.valneno.smileback.user.listen.model;

import com.valneno.smileback.common.model.BannerModel;
import com.valneno.smileback.main.share.ShareData;

import java.util.List;

public class ListenBean {
    public List<Recommend> recommends;
    public List<BannerModel> banner;

    public List<ListenTabBean.TabBean> tabs;

    public ListenTabBean.TabBean selectTab;
    public ListenTabBean.AlertBean alert;

    public ListenUser user;
    public ListenerListBean listenerListBean;

    public ShareData share;

    /**
     * Pairs the listener list with an error message string.
     */
    public static class ListenerListBean {
        public List<Listener> listeners;
        public String listenerError;
    }
}
