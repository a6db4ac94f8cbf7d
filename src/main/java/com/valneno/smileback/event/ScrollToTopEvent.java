/*
 * Event carrying one int position, set at construction and never changed.
 */
package com.valneno.smileback.event;

public class ScrollToTopEvent {

    private int position;

    public ScrollToTopEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
