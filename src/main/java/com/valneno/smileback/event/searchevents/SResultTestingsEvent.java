/*
 * Pairs one TestingsBean entry from GlobalSearchBean data with the keyword string; the constructor
 * stores both as given, and no setters exist, so the two getters always return those references.
 */
package com.valneno.smileback.event.searchevents;

import com.valneno.smileback.bean.GlobalSearchBean;

public class SResultTestingsEvent {

    private GlobalSearchBean.DataBean.AttributesBean.TestingsBean mData;
    private String mKeyWord;

    /**
     * @param data:具体数据
     * @param keyword：关键词
     */
    public SResultTestingsEvent(GlobalSearchBean.DataBean.AttributesBean.TestingsBean data, String keyword) {
        mData = data;
        mKeyWord = keyword;
    }

    public GlobalSearchBean.DataBean.AttributesBean.TestingsBean getData() {
        return mData;
    }

    public String getKeyWord() {
        return mKeyWord;
    }
}
