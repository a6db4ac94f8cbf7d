/*
 * Pairs one EventsBean entry from GlobalSearchBean data with the keyword string; the constructor
 * stores both references as given, and they never change because the class has no setters.
 */
package com.valneno.smileback.event.searchevents;

import com.valneno.smileback.bean.GlobalSearchBean;

public class SResultEventsEvent {

    private GlobalSearchBean.DataBean.AttributesBean.EventsBean mData;
    private String mKeyWord;

    /**
     * @param data:具体数据
     * @param keyword：关键词
     */
    public SResultEventsEvent(GlobalSearchBean.DataBean.AttributesBean.EventsBean data, String keyword) {
        mData = data;
        mKeyWord = keyword;
    }

    public GlobalSearchBean.DataBean.AttributesBean.EventsBean getData() {
        return mData;
    }

    public String getKeyWord() {
        return mKeyWord;
    }
}
