/*
 * Serializable holder that combines a consultant's data with a meta block, addition cards, a
 * banner list and a view type. Because it is serializable, each non-null object stored in it must
 * also be serializable, or writing the bean throws NotSerializableException.
 */
package com.valneno.smileback.bean;

import java.io.Serializable;
import java.util.List;

public class ConsultantDataMoreBean implements Serializable{
    ExpertsConsultantBean.MetaBean.AdditionCardsBean addition_cards;
    ExpertsConsultantBean.MetaBean metaBean;
    int viewType;
    ConsultantDataBean consul;
    /**
     * The list is kept by reference, not copied, so later changes to the caller's list appear
     * here.
     */
    List<ExpertsBannerBean> banners;

    public ExpertsConsultantBean.MetaBean.AdditionCardsBean getAddition_cards() {
        return addition_cards;
    }

    /**
     * The setter name is singular while the field and getter are plural, so calling code must use
     * setAddition_card exactly.
     */
    public void setAddition_card(ExpertsConsultantBean.MetaBean.AdditionCardsBean addition_card) {
        this.addition_cards = addition_card;
    }

    public ExpertsConsultantBean.MetaBean getMetaBean() {
        return metaBean;
    }

    public void setMetaBean(ExpertsConsultantBean.MetaBean metaBean) {
        this.metaBean = metaBean;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public ConsultantDataBean getConsul() {
        return consul;
    }

    public void setConsul(ConsultantDataBean consul) {
        this.consul = consul;
    }

    public List<ExpertsBannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<ExpertsBannerBean> banners) {
        this.banners = banners;
    }
}
