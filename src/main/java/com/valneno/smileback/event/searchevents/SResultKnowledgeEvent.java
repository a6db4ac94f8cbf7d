/*
 * Pairs one KnowledgeBean entry from GlobalSearchBean data with the keyword string; both
 * references are stored as given by the constructor and stay fixed, since no setters exist.
 */
package com.valneno.smileback.event.searchevents;

import com.valneno.smileback.bean.GlobalSearchBean;

public class SResultKnowledgeEvent {

    private GlobalSearchBean.DataBean.AttributesBean.KnowledgeBean mData;
    private String mKeyWord;

    /**
     * @param data:具体数据
     * @param keyword：关键词
     */
    public SResultKnowledgeEvent(GlobalSearchBean.DataBean.AttributesBean.KnowledgeBean data, String keyword) {
        mData = data;
        mKeyWord = keyword;
    }

    public GlobalSearchBean.DataBean.AttributesBean.KnowledgeBean getData() {
        return mData;
    }

    public String getKeyWord() {
        return mKeyWord;
    }
}
