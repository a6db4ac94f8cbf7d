/*
 * Groups the outcome of a coupon step: a success flag, an ErrorBean, a CouponInfoItemBean and a
 * token string, each set separately through its own setter.
 */
package com.valneno.smileback.event.appointment;

import com.valneno.smileback.bean.CouponInfoItemBean;
import com.valneno.smileback.bean.ErrorBean;

public class CouponDialogEvent {
    private ErrorBean errorBean;
    /**
     * False until setSuccess(true) is called; nothing here ties it to whether errorBean or
     * couponInfoBean is filled, so readers must check those for null themselves.
     */
    private boolean isSuccess;
    private CouponInfoItemBean couponInfoBean;
    private String token;

    public ErrorBean getErrorBean() {
        return errorBean;
    }

    public void setErrorBean(ErrorBean errorBean) {
        this.errorBean = errorBean;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public CouponInfoItemBean getCouponInfoBean() {
        return couponInfoBean;
    }

    public void setCouponInfoBean(CouponInfoItemBean couponInfoBean) {
        this.couponInfoBean = couponInfoBean;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
