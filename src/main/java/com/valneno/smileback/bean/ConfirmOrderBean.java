/*
 * Bundles the parts of an order-confirmation row: a view type plus references to the chosen time,
 * the counseling order, the consultant and a coupon. Each reference starts null and is returned
 * exactly as set, so any part that was never set reads back as null.
 */
package com.valneno.smileback.bean;

public class ConfirmOrderBean {
    /**
     * Int selector that reads 0 by default; nothing here ties its value to which of the bean
     * references are set.
     */
    private int viewType;

    private CalendarTimeBean calendarTimeBean;
    private OrderCounselingsBean orderCounselingsBean;
    private ConsultantExpertsBean consultantExpertsBean;
    /**
     * The accessors are named getCouponInfoBean and setCouponInfoBean after this field, while its
     * type is CouponBean.
     */
    private CouponBean couponInfoBean;

    public CouponBean getCouponInfoBean() {
        return couponInfoBean;
    }

    public void setCouponInfoBean(CouponBean couponInfoBean) {
        this.couponInfoBean = couponInfoBean;
    }

    public OrderCounselingsBean getOrderCounselingsBean() {
        return orderCounselingsBean;
    }

    public void setOrderCounselingsBean(OrderCounselingsBean orderCounselingsBean) {
        this.orderCounselingsBean = orderCounselingsBean;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public CalendarTimeBean getCalendarTimeBean() {
        return calendarTimeBean;
    }

    public void setCalendarTimeBean(CalendarTimeBean calendarTimeBean) {
        this.calendarTimeBean = calendarTimeBean;
    }


    public ConsultantExpertsBean getConsultantExpertsBean() {
        return consultantExpertsBean;
    }

    public void setConsultantExpertsBean(ConsultantExpertsBean consultantExpertsBean) {
        this.consultantExpertsBean = consultantExpertsBean;
    }


}
