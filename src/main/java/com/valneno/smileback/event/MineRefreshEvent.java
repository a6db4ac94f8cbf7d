/*
 * Empty class whose only information is its type, usable as a refresh signal object.
 */
package com.valneno.smileback.event;

public class MineRefreshEvent {
    public MineRefreshEvent() {
    }
}
