/*
 * Bundles a CalendarTimeBean with a list position, a checked-time flag, a coordinate pair and a
 * TextView, all filled through setters after the no-argument constructor.
 */
package com.valneno.smileback.event.appointment;

import android.widget.TextView;

import com.valneno.smileback.bean.CalendarTimeBean;

public class CalendarTimeEvent {
    CalendarTimeBean calendarTimeBean;
    boolean isCheckTime;
    int position;
    /**
     * Starts as a fresh two-element array of zeros; getStartXY returns this same array, so writes
     * by a reader change the event's own coordinates, and setStartXY stores whatever array it is
     * given.
     */
    int[] startXY = new int[2];
    TextView views;

    public CalendarTimeBean getCalendarTimeBean() {
        return calendarTimeBean;
    }

    public void setCalendarTimeBean(CalendarTimeBean calendarTimeBean) {
        this.calendarTimeBean = calendarTimeBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCheckTime() {
        return isCheckTime;
    }

    public void setCheckTime(boolean checkTime) {
        isCheckTime = checkTime;
    }

    public int[] getStartXY() {
        return startXY;
    }

    public void setStartXY(int[] startXY) {
        this.startXY = startXY;
    }

    public TextView getViews() {
        return views;
    }

    public void setViews(TextView views) {
        this.views = views;
    }
}
