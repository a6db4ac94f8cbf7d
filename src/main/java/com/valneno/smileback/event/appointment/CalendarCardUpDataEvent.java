/*
 * Holds one CalendarCardBean, which stays null until setCalendarCardBean is called; the getter
 * returns that same reference.
 */
package com.valneno.smileback.event.appointment;

import com.valneno.smileback.bean.CalendarCardBean;

public class CalendarCardUpDataEvent {
    CalendarCardBean calendarCardBean;

    public CalendarCardBean getCalendarCardBean() {
        return calendarCardBean;
    }

    public void setCalendarCardBean(CalendarCardBean calendarCardBean) {
        this.calendarCardBean = calendarCardBean;
    }
}
