/*
 * Holds an action page, a selection index and a location string, all set once by the constructor
 * and exposed only through getters.
 */
package com.valneno.smileback.event.filter;

public class RestoreCityFilterEvent {

    /**
     * The initial values -1, -1 and null are always overwritten by the sole constructor; passing a
     * null location still leaves location null.
     */
    private int actionPage = -1;
    private int selection = -1;
    private String location = null;

    /**
     * 构造器
     *
     * @param actionPage 动作所在页面
     * @param selection  城市的位置
     * @param location   位置
     */
    public RestoreCityFilterEvent(int actionPage, int selection, String location) {
        this.actionPage = actionPage;
        this.selection = selection;
        this.location = location;
    }

    public int getSelection() {
        return selection;
    }

    public int getActionPage() {
        return actionPage;
    }

    public String getLocation() {
        return location;
    }
}
