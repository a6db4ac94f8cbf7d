/*
 * Holds an action page and a selection index, both fixed once the constructor sets them.
 */
package com.valneno.smileback.event.filter;

public class CitySelectEvent {

    /**
     * These -1 initializers are always replaced by the sole constructor.
     */
    private int actionPage = -1;
    private int mSelection = -1;

    /**
     * 事件构造器
     *
     * @param actionPage 动作所在页面
     * @param selection  选中城市的位置
     */
    public CitySelectEvent(int actionPage, int selection) {
        this.actionPage = actionPage;
        mSelection = selection;
    }

    public int getActionPage() {
        return actionPage;
    }

    public int getSelection() {
        return mSelection;
    }
}
