/*
 * Event carrying one string flag, set at construction and read through getmFlag.
 */
package com.valneno.smileback.event;

public class FinishEvent {

    private String mFlag;

    public FinishEvent(String flag) {
        mFlag = flag;
    }

    public String getmFlag() {
        return mFlag;
    }
}
