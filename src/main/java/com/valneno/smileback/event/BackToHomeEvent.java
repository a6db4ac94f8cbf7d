/*
 * Event carrying one int position that is fixed at construction.
 */
package com.valneno.smileback.event;

public class BackToHomeEvent {

    private int mPosition;

    public BackToHomeEvent(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

}
