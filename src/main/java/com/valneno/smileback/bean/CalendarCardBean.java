/*
 * Pairs one nested TimesBeans time slot with two int indexes, position and positionTime. Both
 * indexes are stored as given, with no bounds check.
 */
package com.valneno.smileback.bean;

public class CalendarCardBean {
    /**
     * Reads 0 until set, which cannot be told apart from a real first index.
     */
    int positionTime;

    public int getPositionTime() {
        return positionTime;
    }

    public void setPositionTime(int positionTime) {
        this.positionTime = positionTime;
    }

    int position;
    DateTimeBean.DataBean.AttributesBean.TimesBean.TimesBeans timesBean;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public DateTimeBean.DataBean.AttributesBean.TimesBean.TimesBeans getTimesBean() {
        return timesBean;
    }

    public void setTimesBean(DateTimeBean.DataBean.AttributesBean.TimesBean.TimesBeans timesBean) {
        this.timesBean = timesBean;
    }


}
