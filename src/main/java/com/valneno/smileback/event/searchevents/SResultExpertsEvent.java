/*
 * Pairs one ExpertsBean entry from GlobalSearchBean data with the keyword string; the constructor
 * stores both references as given, and no setter exists, so getData and getKeyWord always return
 * them.
 */
package com.valneno.smileback.event.searchevents;

import com.valneno.smileback.bean.GlobalSearchBean;

public class SResultExpertsEvent {

    private GlobalSearchBean.DataBean.AttributesBean.ExpertsBean mData;
    private String mKeyWord;

    /**
     * @param data:具体数据
     * @param keyword：关键词
     */
    public SResultExpertsEvent(GlobalSearchBean.DataBean.AttributesBean.ExpertsBean data, String keyword) {
        mData = data;
        mKeyWord = keyword;
    }

    public GlobalSearchBean.DataBean.AttributesBean.ExpertsBean getData() {
        return mData;
    }

    public String getKeyWord() {
        return mKeyWord;
    }
}
