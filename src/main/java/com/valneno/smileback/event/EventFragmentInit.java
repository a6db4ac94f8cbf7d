/*
 * Event telling the fragment with this tab index to load or reload.
 */
package com.valneno.smileback.event;

public class EventFragmentInit {

    public int index;

    public EventFragmentInit(int index) {
        this.index = index;
    }
}
