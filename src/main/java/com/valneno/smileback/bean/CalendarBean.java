/*
 * Mutable holder for one calendar cell. It holds a Calendar date, a week label, a view type,
 * several state flags, the reservation time slots for that day and an attached counseling type.
 * Values are only stored and returned, and no field is derived from another, so callers must keep
 * them consistent with each other.
 */
package com.valneno.smileback.bean;

import java.util.Calendar;
import java.util.List;

public class CalendarBean {
    /**
     * Boolean accessors here drop the field's "is" prefix, so the pair for isAlreadayDay is
     * isAlreadayDay/setAlreadayDay, and the same pattern holds for the video-hint, first-time and
     * check flags.
     */
    boolean isAlreadayDay;
    /**
     * Plain int with no range check; it reads 0 until setViewType is called.
     */
    int viewType;
    String week;
    /**
     * The list reference is stored and returned as given, not copied, so edits made through the
     * caller's list show up in this bean.
     */
    List<DateTimeBean.DataBean.AttributesBean.TimesBean> reservationTimesBean;
    boolean isFirstTime;
    boolean isVideoHint;
    String tvTypeHint;

    public String getTvTypeHint() {
        return tvTypeHint;
    }

    public void setTvTypeHint(String tvTypeHint) {
        this.tvTypeHint = tvTypeHint;
    }

    public List<DateTimeBean.DataBean.AttributesBean.TimesBean> getReservationTimesBean() {
        return reservationTimesBean;
    }

    public void setReservationTimesBean(List<DateTimeBean.DataBean.AttributesBean.TimesBean> reservationTimesBean) {
        this.reservationTimesBean = reservationTimesBean;
    }

    /**
     * Package-private like the other fields, so classes in the bean package can reach it directly
     * without the accessors.
     */
    OrderCounselingsBean.DataBean.AttributesBean.CounselingTypesBean counselingTypesBean;
    public OrderCounselingsBean.DataBean.AttributesBean.CounselingTypesBean getCounselingTypesBean() {
        return counselingTypesBean;
    }

    public void setCounselingTypesBean(OrderCounselingsBean.DataBean.AttributesBean.CounselingTypesBean counselingTypesBean) {
        this.counselingTypesBean = counselingTypesBean;
    }

    public boolean isVideoHint() {
        return isVideoHint;
    }

    public void setVideoHint(boolean videoHint) {
        isVideoHint = videoHint;
    }

    public boolean isFirstTime() {

        return isFirstTime;
    }

    public void setFirstTime(boolean firstTime) {
        isFirstTime = firstTime;
    }


    boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isAlreadayDay() {
        return isAlreadayDay;
    }

    public void setAlreadayDay(boolean alreadayDay) {
        isAlreadayDay = alreadayDay;
    }




    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Null until set. Calendar is mutable, so changing the object after setCalendar also changes
     * the date this bean reports.
     */
    Calendar calendar;

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }
}
