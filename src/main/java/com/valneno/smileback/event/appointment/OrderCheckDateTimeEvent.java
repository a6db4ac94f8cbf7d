/*
 * Holds one CouponBean, which remains null unless setCouponBean is called before getCouponBean is
 * read.
 */
package com.valneno.smileback.event.appointment;

import com.valneno.smileback.bean.CouponBean;

public class OrderCheckDateTimeEvent {
    private CouponBean couponBean;

    public CouponBean getCouponBean() {
        return couponBean;
    }

    public void setCouponBean(CouponBean couponBean) {
        this.couponBean = couponBean;
    }
}
