/*
 * Pairs one QuestionsBean entry from GlobalSearchBean data with the keyword string; the
 * constructor stores both references unchanged, and with no setters, getData and getKeyWord always
 * return them.
 */
package com.valneno.smileback.event.searchevents;

import com.valneno.smileback.bean.GlobalSearchBean;

public class SResultQuestionsEvent {

    private GlobalSearchBean.DataBean.AttributesBean.QuestionsBean mData;
    private String mKeyWord;

    /**
     * @param data:具体数据
     * @param keyword：关键词
     */
    public SResultQuestionsEvent(GlobalSearchBean.DataBean.AttributesBean.QuestionsBean data, String keyword) {
        mData = data;
        mKeyWord = keyword;
    }

    public GlobalSearchBean.DataBean.AttributesBean.QuestionsBean getData() {
        return mData;
    }

    public String getKeyWord() {
        return mKeyWord;
    }
}
