/*
 * Event asking the fragment with the given tab index to reload; ALL (-1) reloads every subscribed
 * tab.
 */
package com.valneno.smileback.event;

public class EventRefresh {

    public static final int ALL = -1;
    public static final int NONE = -2;

    private int index = NONE;

    public EventRefresh(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
