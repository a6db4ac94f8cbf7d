/*
 * Pairs one ServicesBean entry from GlobalSearchBean data with the keyword string; both references
 * are kept as the constructor receives them and cannot change afterward, because there are no
 * setters.
 */
package com.valneno.smileback.event.searchevents;

import com.valneno.smileback.bean.GlobalSearchBean;

public class SResultServicesEvent {

    private GlobalSearchBean.DataBean.AttributesBean.ServicesBean mData;
    private String mKeyWord;

    /**
     * @param data:具体数据
     * @param keyword：关键词
     */
    public SResultServicesEvent(GlobalSearchBean.DataBean.AttributesBean.ServicesBean data, String keyword) {
        mData = data;
        mKeyWord = keyword;
    }

    public GlobalSearchBean.DataBean.AttributesBean.ServicesBean getData() {
        return mData;
    }

    public String getKeyWord() {
        return mKeyWord;
    }

}
