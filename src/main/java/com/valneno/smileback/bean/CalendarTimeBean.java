/*
 * Holds a chosen time slot together with its date string, a first-time flag, an index and the
 * counseling type it belongs to. All fields are private, so they can only be reached through the
 * accessors.
 */
package com.valneno.smileback.bean;

public class CalendarTimeBean {
    private boolean isFirstTime;
    private DateTimeBean.DataBean.AttributesBean.TimesBean.TimesBeans timesBean;
    /**
     * Kept as a plain String with no parsing or format check; whatever the caller sets comes back
     * unchanged.
     */
    private String date;

    private OrderCounselingsBean.DataBean.AttributesBean.CounselingTypesBean counselingTypesBean;

    public OrderCounselingsBean.DataBean.AttributesBean.CounselingTypesBean getCounselingTypesBean() {
        return counselingTypesBean;
    }

    public void setCounselingTypesBean(OrderCounselingsBean.DataBean.AttributesBean.CounselingTypesBean counselingTypesBean) {
        this.counselingTypesBean = counselingTypesBean;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isFirstTime() {
        return isFirstTime;
    }

    public void setFirstTime(boolean firstTime) {
        isFirstTime = firstTime;
    }



    public DateTimeBean.DataBean.AttributesBean.TimesBean.TimesBeans getTimesBean() {
        return timesBean;
    }

    public void setTimesBean(DateTimeBean.DataBean.AttributesBean.TimesBean.TimesBeans timesBean) {
        this.timesBean = timesBean;
    }

    /**
     * Reads 0 until set and is not checked against any list size.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
